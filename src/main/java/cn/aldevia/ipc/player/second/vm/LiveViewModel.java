/*
 * Runs four fixed live-video slots keyed by the view ids R.id.ipc_1 to R.id.ipc_4. Each slot has
 * its own XlinkMediaPlayer in a map and its own PlayerModel, and the models' status callbacks are
 * routed by index into one of four LiveData streams. The caller picks a slot with setCurrentIndex,
 * then playLive or restorePlayLive binds a device to that slot's model and starts streaming.
 * onCleared destroys all players and stops all models. A separate lookup checks the collection DAO
 * on the disk executor and posts whether a device is favorited.
 */
package cn.aldevia.ipc.player.second.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import cn.aldevia.ipc.player.second.AppExecutors;
import cn.aldevia.ipc.player.second.R;
import cn.aldevia.ipc.player.second.config.IPCConstantInfo;
import cn.aldevia.ipc.player.second.db.AppDataBase;
import cn.aldevia.ipc.player.second.db.AppDataBaseHelper;
import cn.aldevia.ipc.player.second.db.CollectionDao;
import cn.aldevia.ipc.player.second.db.model.PlayerDevice;
import cn.aldevia.ipc.player.second.model.ApiResponse;
import cn.aldevia.ipc.player.second.model.PlayerModel;

import com.google.gson.Gson;
import com.aldevia.ipc.player.XlinkMediaPlayer;

import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 实时相关操作 视图 Model
 */
public class LiveViewModel extends ViewModel {

    // 存储的名称
    public static final String SP_NAME_LIVE_STORE = "live_store";

    // 四路的 Xlink player
    private HashMap<Integer, XlinkMediaPlayer> playerHashMap = new HashMap<>();
    // 四路的LiveData
    private final MutableLiveData<ApiResponse<PlayerModel>> normalLiveData_1 = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<PlayerModel>> normalLiveData_2 = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<PlayerModel>> normalLiveData_3 = new MutableLiveData<>();
    private final MutableLiveData<ApiResponse<PlayerModel>> normalLiveData_4 = new MutableLiveData<>();

    /**
     * Favorite flag: set on the calling thread for a null device id, and posted from the disk
     * executor otherwise.
     */
    private final MutableLiveData<Boolean> collection = new MutableLiveData<>();
    // 是否已恢复播放
    public AtomicBoolean isRestore = new AtomicBoolean(false);
    private Gson mGson = new Gson();

    // 数据库
    private final AppDataBase mDataBase;
    // dao
    public CollectionDao mCollectionDao;

    // 当前模块的设备状态（横屏后 xml view id）
    private int currentIndex = -1;

    // 数据结构
    private PlayerModel playerModel1;
    private PlayerModel playerModel2;
    private PlayerModel playerModel3;
    private PlayerModel playerModel4;

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    /**
     * Wires the four slots: one player per view id and one PlayerModel per view id, all sharing a
     * single status listener.
     */
    public LiveViewModel() {
        mDataBase = AppDataBaseHelper.getInstance().getAppDataBase();
        mCollectionDao = mDataBase.collectionDao();

        // Keys are the layout view ids, so getXlinkPlayer and getCurrentXlinkPlayer return null
        // for any other id, including the initial currentIndex of -1.
        playerHashMap.put(R.id.ipc_1, new XlinkMediaPlayer());
        playerHashMap.put(R.id.ipc_2, new XlinkMediaPlayer());
        playerHashMap.put(R.id.ipc_3, new XlinkMediaPlayer());
        playerHashMap.put(R.id.ipc_4, new XlinkMediaPlayer());

        // One listener serves all four models and picks the stream by data.getIndex(), so a model
        // with any other index posts nothing. postValue lets callbacks come from any thread, but
        // quick successive posts can merge, so an observer may miss a loading state.
        PlayerModel.PlayModelStatusListen listen = new PlayerModel.PlayModelStatusListen() {
            @Override
            public void loading(PlayerModel data) {
                if (data.getIndex() == R.id.ipc_1) {
                    normalLiveData_1.postValue(ApiResponse.loading(data));
                } else if (data.getIndex() == R.id.ipc_2) {
                    normalLiveData_2.postValue(ApiResponse.loading(data));
                } else if (data.getIndex() == R.id.ipc_3) {
                    normalLiveData_3.postValue(ApiResponse.loading(data));
                } else if (data.getIndex() == R.id.ipc_4) {
                    normalLiveData_4.postValue(ApiResponse.loading(data));
                }
            }

            @Override
            public void loadError(PlayerModel data, int errorCode, String errorMessage) {
                if (data.getIndex() == R.id.ipc_1) {
                    normalLiveData_1.postValue(ApiResponse.error(errorCode, errorMessage, data));
                } else if (data.getIndex() == R.id.ipc_2) {
                    normalLiveData_2.postValue(ApiResponse.error(errorCode, errorMessage, data));
                } else if (data.getIndex() == R.id.ipc_3) {
                    normalLiveData_3.postValue(ApiResponse.error(errorCode, errorMessage, data));
                } else if (data.getIndex() == R.id.ipc_4) {
                    normalLiveData_4.postValue(ApiResponse.error(errorCode, errorMessage, data));
                }
            }

            @Override
            public void loadSuccess(PlayerModel data) {
                if (data.getIndex() == R.id.ipc_1) {
                    normalLiveData_1.postValue(ApiResponse.success(data));
                } else if (data.getIndex() == R.id.ipc_2) {
                    normalLiveData_2.postValue(ApiResponse.success(data));
                } else if (data.getIndex() == R.id.ipc_3) {
                    normalLiveData_3.postValue(ApiResponse.success(data));
                } else if (data.getIndex() == R.id.ipc_4) {
                    normalLiveData_4.postValue(ApiResponse.success(data));
                }
            }
        };

        // Each model gets the same id its player uses in playerHashMap; that shared id ties status
        // updates, players and slots together.
        playerModel1 = new PlayerModel(R.id.ipc_1);
        playerModel2 = new PlayerModel(R.id.ipc_2);
        playerModel3 = new PlayerModel(R.id.ipc_3);
        playerModel4 = new PlayerModel(R.id.ipc_4);

        playerModel1.setStatusListen(listen);
        playerModel2.setStatusListen(listen);
        playerModel3.setStatusListen(listen);
        playerModel4.setStatusListen(listen);
    }

    @Override
    protected void onCleared() {
        // Destroys every player and stops every model; nothing in this class creates them again
        // afterwards.
        for (XlinkMediaPlayer player : playerHashMap.values()) {
            player.destroyPlayer();
        }
        playerModel1.stopAlive();
        playerModel2.stopAlive();
        playerModel3.stopAlive();
        playerModel4.stopAlive();
        super.onCleared();
    }

    public MutableLiveData<ApiResponse<PlayerModel>> getPlayOne() {
        return normalLiveData_1;
    }

    public MutableLiveData<ApiResponse<PlayerModel>> getPlaySecond() {
        return normalLiveData_2;
    }

    public MutableLiveData<ApiResponse<PlayerModel>> getPlayThree() {
        return normalLiveData_3;
    }

    public MutableLiveData<ApiResponse<PlayerModel>> getPlayFour() {
        return normalLiveData_4;
    }

    public MutableLiveData<Boolean> getCollection() {
        return collection;
    }

    // 根据index获取设备信息
    public PlayerModel getPlayerModel(int index) {
        if (index == R.id.ipc_1) {
            return playerModel1;
        } else if (index == R.id.ipc_2) {
            return playerModel2;
        } else if (index == R.id.ipc_3) {
            return playerModel3;
        } else if (index == R.id.ipc_4) {
            return playerModel4;
        }
        // For an unknown id, a new PlayerModel(-1) is returned instead of null; this class sets no
        // listener on it, so its status changes reach no stream.
        return new PlayerModel(-1);
    }

    // 获取当前播放的设备信息
    public PlayerModel getCurrentPlayerModel() {
        // Relies on setCurrentIndex having been called; with the initial -1 it returns the
        // stand-alone model from getPlayerModel.
        return getPlayerModel(currentIndex);
    }

    // 获取当前播放的player
    public XlinkMediaPlayer getCurrentXlinkPlayer() {
        // Returns null while currentIndex is -1 or not one of the four ids.
        return playerHashMap.get(currentIndex);
    }

    // 解绑所有player的surface
    public void clearXlinkPlayer() {
        // Only unbinds surfaces; the players stay in the map and are reused.
        for (XlinkMediaPlayer player : playerHashMap.values()) {
            player.unbindingSurface();
        }
    }

    public Collection<XlinkMediaPlayer> getXlinkPlayerList() {
        // Returns the map's live values view, not a copy.
        return playerHashMap.values();
    }

    public XlinkMediaPlayer getXlinkPlayer(int index) {
        return playerHashMap.get(index);
    }

    // 开启当前的设备
    public void playLive(PlayerDevice device) {
        // Uses whatever slot currentIndex names; if it is -1, no model starts.
        restorePlayLive(currentIndex, device);
    }

    public void restorePlayLive(int index, PlayerDevice device) {
        // Runs before the index check, so the device is recorded with the index even when the
        // index matches no slot.
        IPCConstantInfo.setPlayer(device.getDeviceId(), index);
        // 开启对应的设备
        if (index == R.id.ipc_1) {
            // setModel comes before startLiveStream so the stream starts for the new device;
            // status then flows through the shared listener into this slot's LiveData.
            playerModel1.setModel(device);
            playerModel1.startLiveStream();
        } else if (index == R.id.ipc_2) {
            playerModel2.setModel(device);
            playerModel2.startLiveStream();
        } else if (index == R.id.ipc_3) {
            playerModel3.setModel(device);
            playerModel3.startLiveStream();
        } else if (index == R.id.ipc_4) {
            playerModel4.setModel(device);
            playerModel4.startLiveStream();
        }
    }

    // 查询设备是否收藏
    public void getPlayerDeviceFavorite(String deviceId) {
        // A null id answers false at once with setValue, which must run on the main thread;
        // otherwise the DAO lookup runs on the disk-IO executor and the answer is posted.
        if (deviceId == null) {
            collection.setValue(false);
            return;
        }
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // A row returned for the id means favorited; null means not.
                if (mCollectionDao.getCollect(deviceId) == null) {
                    collection.postValue(false);
                } else {
                    collection.postValue(true);
                }
            }
        });
    }
}
