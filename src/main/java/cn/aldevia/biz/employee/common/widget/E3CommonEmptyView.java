/*
 * Shows an empty or failure placeholder made of an image, title, content text and action button,
 * inflated from e3_layout_common_empty and centred in this frame. Callers style it through chained
 * setters that return this. They can do so directly, through the presets setEmptyTipStyle,
 * setNormalNoDataStyle and setReloadStyle, or by registering keyed State objects with addState and
 * switching between them with changedState. Clicks on the root, image or action button, once
 * registered with registerClickView, reach one OnViewClickListener together with the view type and
 * the current state key.
 */
package cn.aldevia.biz.employee.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.StringRes;

import cn.aldevia.biz.employee.R;

import com.aldevia.device_manage.utils.CommonUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class E3CommonEmptyView extends FrameLayout implements View.OnClickListener {
    ImageView mIvImg;
    TextView mTvTitle, mTvContent;
    Button mBtnAction;
    private View mRootView;

    /**
     * Click targets for registerClickView, and the type passed to OnViewClickListener.
     */
    public static final int VIEW_ROOT = 0;
    public static final int VIEW_ACTION = 1;
    public static final int VIEW_IMAGE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewType {

    }

    /**
     * Key of the last State applied by changedState; it holds STATE_DEFAULT_UNKNOWN until then.
     */
    private int mViewState;
    public static final int STATE_DEFAULT_UNKNOWN = -1;
    /**
     * Preset keys for addState and changedState. Callers may use other int keys, though the
     * ViewState annotation lists only these three.
     */
    public static final int STATE_DEFAULT_NO_ACTION = Integer.MAX_VALUE - 2;
    public static final int STATE_DEFAULT_RELOAD = Integer.MAX_VALUE - 3;
    private E3CommonEmptyView.OnViewClickListener mListener;

    /**
     * Created on the first addState call. changedState reads it, so addState must be called first.
     */
    private SparseArray<State> mStateArr;

    public E3CommonEmptyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public E3CommonEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // Inflated without attaching, so the child can be added with explicit params: full width,
        // its own height, centred in the frame.
        addView(LayoutInflater.from(context).inflate(R.layout.e3_layout_common_empty, this, false), layoutParams);

        mIvImg = findViewById(R.id.iv_common_empty_img);
        mTvTitle = findViewById(R.id.tv_common_empty_title);
        mTvContent = findViewById(R.id.tv_common_empty_content);
        mBtnAction = findViewById(R.id.btn_common_empty_action);
        // The root click target is this view, which getRootView also returns.
        mRootView = this;

        mViewState = STATE_DEFAULT_UNKNOWN;

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.E3CommonEmptyView);
            Drawable img = ta.getDrawable(R.styleable.E3CommonEmptyView_empty_image);
            // The fallback image icon_loadfailed_n applies only when attributes exist but
            // empty_image is unset. With null attrs, the layout's own image stays.
            if (img != null) {
                mIvImg.setImageDrawable(img);
            } else {
                mIvImg.setImageResource(R.drawable.icon_loadfailed_n);
            }

            ta.recycle();
        }
    }

    public E3CommonEmptyView setEmptyViewVisibility(@Visibility int visibility) {
        setVisibility(visibility);

        return this;
    }

    public E3CommonEmptyView setEmptyImage(@DrawableRes int img) {
        mIvImg.setImageResource(img);

        return this;
    }

    public E3CommonEmptyView setEmptyImageMipmap(@DrawableRes int imgMipmap) {
        // Behaves like setEmptyImage; setImageResource resolves mipmap ids as well.
        mIvImg.setImageResource(imgMipmap);

        return this;
    }

    public E3CommonEmptyView setEmptyTitle(int title) {
        return setEmptyTitle(CommonUtil.getString(title));
    }

    public E3CommonEmptyView setEmptyTitle(String title) {
        // null hides the title with GONE, while an empty string keeps it visible.
        mTvTitle.setVisibility(title == null ? GONE : VISIBLE);
        mTvTitle.setText(title);

        return this;
    }

    public E3CommonEmptyView setEmptyContent(int content) {
        return setEmptyContent(CommonUtil.getString(content));
    }

    public E3CommonEmptyView setEmptyContent(String content) {
        mTvContent.setVisibility(content == null ? GONE : VISIBLE);
        mTvContent.setText(content);

        return this;
    }

    public E3CommonEmptyView setActionText(int actionText) {
        return setActionText(CommonUtil.getString(actionText));
    }

    public E3CommonEmptyView setActionText(String action) {
        // The button shows for any non-null text and hides for null. For example, a State made by
        // createNoActionState has null action text, so applying it hides the button.
        mBtnAction.setVisibility(action == null ? GONE : VISIBLE);
        mBtnAction.setText(action);
        return this;
    }

    public E3CommonEmptyView setEmptyImageVisibility(@Visibility int visibility) {
        mIvImg.setVisibility(visibility);
        return this;
    }

    public E3CommonEmptyView setEmptyTitleVisibility(@Visibility int visibility) {
        mTvTitle.setVisibility(visibility);
        return this;
    }

    public E3CommonEmptyView setActionVisibility(@Visibility int visibility) {
        mBtnAction.setVisibility(visibility);
        return this;
    }

    public E3CommonEmptyView addState(@ViewState int type, State viewState) {
        if (mStateArr == null) {
            mStateArr = new SparseArray<>(5);
        }

        // A repeated key replaces the earlier State.
        mStateArr.put(type, viewState);
        return this;
    }

    public E3CommonEmptyView changedState(@ViewState int state) {
        // An unknown key leaves both the views and getCurrentState unchanged.
        State viewState = mStateArr.get(state);

        if (viewState != null) {
            mViewState = state;
            setState(viewState);
        }

        return this;
    }

    public int getCurrentState() {
        return mViewState;
    }

    private E3CommonEmptyView setState(State state) {
        // Applies the title, image and action text from the State and registers the action button
        // for clicks. The content text and any other registered targets stay as they were.
        setEmptyTitle(state.mEmptyTitle)
                .setEmptyImage(state.mImgRes)
                .registerClickView(VIEW_ACTION)
                .setActionText(state.mActionText);
        return this;
    }

    @Override
    public View getRootView() {
        // Returns this empty view itself, rather than the top of the window's view hierarchy.
        return mRootView;
    }

    public E3CommonEmptyView setOnViewClickListener(E3CommonEmptyView.OnViewClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Registering points the chosen views' click listener at this view's onClick; unregistering
     * sets it to null.
     */
    public E3CommonEmptyView registerClickView(@ViewType int... type) {
        handleViewClickListenerRegister(true, type);
        return this;
    }

    public E3CommonEmptyView unregisterClickView(@ViewType int... type) {
        handleViewClickListenerRegister(false, type);
        return this;
    }

    public E3CommonEmptyView setEmptyTipStyle(@StringRes int title, @DrawableRes int img) {
        setActionVisibility(GONE)
                .setEmptyTitle(title)
                .setEmptyImage(img);
        return this;
    }

    public E3CommonEmptyView setNormalNoDataStyle(@StringRes int actionText, @DrawableRes int img) {
        // The button is hidden first, but setActionText shows it again whenever the text resolves
        // to non-null. No title is set here.
        setActionVisibility(GONE)
                .setActionText(actionText)
                .setEmptyImage(img);
        return this;
    }

    /**
     * setEmptyTitle runs after the title is hidden and sets visibility itself, so the title shows
     * whenever it resolves to non-null.
     */
    public E3CommonEmptyView setReloadStyle(@StringRes int title, @StringRes int action, @DrawableRes int img) {
        setActionVisibility(VISIBLE)
                .setEmptyTitleVisibility(GONE)
                .setEmptyTitle(title)
                .setActionText(action)
                .setEmptyImage(img);

        return this;
    }

    private void handleViewClickListenerRegister(boolean register, @ViewType int... types) {
        OnClickListener l = null;

        if (register) {
            l = this;
        }

        // Type values other than the three VIEW_ constants are ignored.
        if (types != null) {
            for (int type : types) {
                if (type == VIEW_ROOT) {
                    mRootView.setOnClickListener(l);
                } else if (type == VIEW_ACTION) {
                    mBtnAction.setOnClickListener(l);
                } else if (type == VIEW_IMAGE) {
                    mIvImg.setOnClickListener(l);
                }
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (mListener != null) {
            int id = v.getId();

            // The root is matched by identity and the children by their layout ids. With no
            // listener set, every click is dropped.
            if (v == mRootView) {
                mListener.onViewClick(v, VIEW_ROOT, mViewState);
            } else if (id == R.id.iv_common_empty_img) {
                mListener.onViewClick(v, VIEW_IMAGE, mViewState);
            } else if (id == R.id.btn_common_empty_action) {
                mListener.onViewClick(v, VIEW_ACTION, mViewState);
            }
        }
    }

    public interface OnViewClickListener {
        void onViewClick(View viewClicked, @E3CommonEmptyView.ViewType int type, @E3CommonEmptyView.ViewState int state);
    }

    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Visibility {

    }

    @IntDef({STATE_DEFAULT_UNKNOWN, STATE_DEFAULT_NO_ACTION, STATE_DEFAULT_RELOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ViewState {
    }

    /**
     * Holds the title, action text and image for one state. The strings are resolved when the
     * State is built, not when it is applied.
     */
    public static class State {
        String mEmptyTitle;
        String mActionText;
        int mImgRes;

        public static State createNoActionState(@StringRes int title, @DrawableRes int img) {
            return new State(getStringResource(title), null, img);
        }

        public static State createReloadActionState(@StringRes int title, @StringRes int actionText, @DrawableRes int img) {
            return new State(getStringResource(title), getStringResource(actionText), img);
        }

        private static String getStringResource(int resId) {
            // A resource id of 0 becomes null, which later hides the matching view. For example,
            // createReloadActionState(0, action, img) gives a state that hides the title.
            return resId == 0 ? null : CommonUtil.getString(resId);
        }

        public State(String emptyTitle, String actionText, int imgRes) {
            mEmptyTitle = emptyTitle;
            mActionText = actionText;
            mImgRes = imgRes;
        }

    }
}
