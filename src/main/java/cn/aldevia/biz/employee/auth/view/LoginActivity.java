/*
 * Login screen. It is prefilled with the saved account and password, has an agreement checkbox
 * with linked text, and can show an optional corporation field. When the account field loses
 * focus, or an account is prefilled, the presenter runs a corporation lookup. It answers with
 * successCorpVirtual, which shows the empty field and disables login, or errorCorpVirtual, which
 * hides it. Tapping the field opens a picker over the presenter's list. Picking an entry fills the
 * field, passes the entry to the presenter and can enable login again. login results arrive
 * through success and showErrorMsg.
 */
package cn.aldevia.biz.employee.auth.view;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.contract.AuthContract;
import cn.aldevia.biz.employee.auth.presenter.LoginPresenter;
import cn.aldevia.biz.employee.auth.util.AgreementText;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.utils.ButtonEnableUtil;
import cn.aldevia.biz.employee.main.view.MainActivity;
import cn.aldevia.biz.employee.mine.view.ActivityPath;
import cn.aldevia.restful.api.app.UserAuthApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class LoginActivity extends AbsBaseActivity<LoginPresenter> implements AuthContract.LoginView {

    @BindView(R.id.til_account)
    TextInputLayout mTilAccount;
    @BindView(R.id.tie_email)
    TextInputEditText mEtEmail;
    @BindView(R.id.til_login_psw)
    TextInputLayout mTilPsw;
    @BindView(R.id.tie_password)
    TextInputEditText mEtPsw;
    @BindView(R.id.btn_login)
    Button mBtnLogin;
    @BindView(R.id.pb_loading)
    ProgressBar mLoading;
    @BindView(R.id.til_login_corp)
    TextInputLayout tilCorp;
    @BindView(R.id.tie_corp)
    TextInputEditText tieCorp;
    @BindView(R.id.tv_ck_agreement)
    TextView tvCkagreement;
    @BindView(R.id.cb_check)
    AppCompatCheckBox imCheckAgreement;

    /**
     * Last readiness value reported by ButtonEnableUtil. A picker selection may enable login only
     * while this is true.
     */
    private boolean isInPut;

    public static Intent buildIntent(Context from){
        return new Intent(from, LoginActivity.class);
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    @Override
    protected void initView() {
        // The login button starts enabled only when both the saved account and the saved password
        // are non-empty.
        String account = presenter.getSharedAccount();
        String psw = presenter.getSharedPsw();
        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(psw)) {
            mBtnLogin.setEnabled(true);
        }
        // TYPE_NULL keeps the keyboard from opening, so the corporation field only takes values
        // from the picker.
        tieCorp.setInputType(InputType.TYPE_NULL);
        tieCorp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacting only on ACTION_UP opens one picker per tap. Returning false lets the
                // field still handle the touch normally.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showCorpVirtualPopupWindow(presenter.getCorpInfoList());
                    // Without a list no picker opens, and nothing would put the unfold icon back.
                    if (presenter.getCorpInfoList() != null) {
                        tieCorp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_code_n,0 ,R.drawable.icon_fold_n, 0);
                    }
                }
                return false;
            }
        });
        // The lookup on focus loss runs only when the IS_SELECT_CORP build flag is set, and uses
        // the trimmed account text.
        if (BuildConfig.IS_SELECT_CORP) {
            mEtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        presenter.getCorpVirtualRequest(mEtEmail.getText().toString().trim());
                    }
                }
            });
        }
        // While the corporation field is visible and still empty, the button is forced off even
        // when the inputs report ready. So login waits for a corporation to be picked.
        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil(mBtnLogin);
        buttonEnableUtil.setMiniLength(6);
        buttonEnableUtil.addEditText(mEtEmail, mEtPsw);
        buttonEnableUtil.setListener(isInPut -> {
            this.isInPut = isInPut;
            if (isInPut && tilCorp.getVisibility() == View.VISIBLE) {
                if (tieCorp.getText().toString().trim().length() < 1) {
                    mBtnLogin.setEnabled(false);
                }
            }
        });
        // A saved account triggers the lookup right away, whatever the IS_SELECT_CORP flag, and
        // starts the agreement box checked.
        if (!TextUtils.isEmpty(account)) {
            mEtEmail.setText(account);
            mEtEmail.setSelection(account.length());
            presenter.getCorpVirtualRequest(mEtEmail.getText().toString().trim());
            imCheckAgreement.setChecked(true);
        }
        mEtPsw.setText(psw);
        // AgreementText needs both bracket pairs in this sentence to place its two links.
        AgreementText.initText(tvCkagreement, "我已阅读并同意《服务协议》和《隐私政策》");
    }

    @OnLongClick(R.id.tv_login)
    public void onViewLongClick() {
        // The long press leaves for ActivityPath only when the IS_BASE_URL build flag is set, and
        // it closes this screen.
        if (BuildConfig.IS_BASE_URL) {
            startActivity(ActivityPath.buildIntent(this));
            finish();
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_retrieve,R.id.cb_check})
    public void onViewClick(View view){
        int id = view.getId();
        if (id == R.id.btn_login) {
            // Without the checkbox, the dialog's confirm button dismisses it and logs in with the
            // field text read at that moment. Login sends the text untrimmed, while the lookup
            // trims it.
            if (imCheckAgreement.isChecked()) {
                presenter.login(mEtEmail.getText().toString(), mEtPsw.getText().toString());
            } else {
                new AgreementDialog(this) {
                    @Override
                    public void onSuccessBtn() {
                        dismiss();
                        presenter.login(mEtEmail.getText().toString(), mEtPsw.getText().toString());
                    }
                }.show();
            }
        } else if (id == R.id.tv_retrieve) {
            startActivity(SendEmailResetPswActivity.buildIntent(this));
        } else if (id == R.id.cb_check) {
            imCheckAgreement.setChecked(imCheckAgreement.isChecked());
        }
    }

    /**
     * A null list clears the field, restores the hint and opens no picker. The touch handler also
     * skips the icon change in that case.
     */
    public void showCorpVirtualPopupWindow(List<UserAuthApi.CorpVirtualResponse> list) {
        if (list == null) {
            tieCorp.setText("");
            tieCorp.setHint(R.string.str_corp_virtual_hint);
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty list has no option to pick.
                if (list.isEmpty()) {
                    return;
                }
                // Choosing a corporation re-enables login only if the inputs were already reported
                // ready.
                if (isInPut) {
                    mBtnLogin.setEnabled(true);
                }
                tieCorp.setText(list.get(options1).name);
                presenter.setCorpVirtualInfo(list.get(options1));
            }
        }).build();
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object options) {
                // Each dismissal restores the unfold icon that the touch handler swapped out.
                tieCorp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_code_n,0 ,R.drawable.icon_unfold_n, 0);
            }
        });
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * 登录成功，进入主页面
     */
    @Override
    public void success() {
        // finish() removes the login screen, so going back from the main screen does not return
        // here.
        startActivity(MainActivity.buildIntent(this));
        finish();
    }

    /**
     * Any earlier chosen text is cleared and login stays off until a new pick. The presenter's
     * previously set corporation is not reset here.
     */
    public void successCorpVirtual() {
        tieCorp.setText("");
        tilCorp.setVisibility(View.VISIBLE);
        tieCorp.setHint(R.string.select_corp);
        mBtnLogin.setEnabled(false);
    }

    public void errorCorpVirtual() {
        // Only the visibility changes; the field's text is left as it was.
        tilCorp.setVisibility(View.GONE);
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showErrorMsg(int errorCode, String error) {
        // At most one field shows an error at a time. FROM_OTHER clears both field errors and uses
        // a toast instead. Any other code is ignored.
        switch (errorCode) {
            case ConstantCode.FROM_ACCOUNT:{
                mTilPsw.setErrorEnabled(false);
                mTilAccount.setErrorEnabled(true);
                mTilAccount.setError(error);
                break;
            }
            case ConstantCode.FROM_PSW:{
                mTilPsw.setErrorEnabled(true);
                mTilAccount.setErrorEnabled(false);
                mTilPsw.setError(error);
                break;
            }
            case ConstantCode.FROM_OTHER:{
                mTilPsw.setErrorEnabled(false);
                mTilAccount.setErrorEnabled(false);
                showToast(error);
                break;
            }
            default:{
            }
        }
    }

    public void showLoginLoading() {
        // The button label is blanked while the progress bar shows. hideLoginLoading puts the
        // login string back.
        mBtnLogin.setText("");
        mLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoginLoading() {
        mBtnLogin.setText(getString(R.string.login));
        mLoading.setVisibility(View.GONE);
    }
}
