/*
 * Runs the request-reset-by-email screen: the user enters an account and sometimes has to pick a
 * corporation before submitting. When BuildConfig.IS_SELECT_CORP is set, leaving the account field
 * asks the presenter for corporations, with type 1 for an email and type 2 for a phone number.
 * successCorpVirtual and errorCorpVirtual show or hide the corporation field. Whether submit is
 * enabled depends on the input flag from ButtonEnableUtil and on a visible corporation field
 * having a value. Submit sends only the account text; on success the screen shows a toast and
 * closes.
 */
package cn.aldevia.biz.employee.auth.view;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import cn.aldevia.biz.employee.BuildConfig;
import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.auth.contract.AuthContract;
import cn.aldevia.biz.employee.auth.presenter.SendEmailResetPswPresenter;
import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;
import cn.aldevia.biz.employee.common.ConstantCode;
import cn.aldevia.biz.employee.common.utils.ButtonEnableUtil;
import cn.aldevia.biz.employee.common.utils.Validations;
import cn.aldevia.restful.api.app.UserAuthApi;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

public class SendEmailResetPswActivity extends AbsBaseActivity<SendEmailResetPswPresenter> implements AuthContract.ResetPswView {

    @BindView(R.id.til_account)
    TextInputLayout mTilAccount;
    @BindView(R.id.tie_email)
    TextInputEditText mEtEmail;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.til_login_corp)
    TextInputLayout tilCorp;
    @BindView(R.id.tie_corp)
    TextInputEditText tieCorp;
    /**
     * Last flag reported by ButtonEnableUtil. A corporation pick reads it to decide whether to
     * re-enable submit.
     */
    private boolean isInPut;

    public static Intent buildIntent(Context context) {
        return new Intent(context, SendEmailResetPswActivity.class);
    }

    @Override
    protected SendEmailResetPswPresenter createPresenter() {
        return new SendEmailResetPswPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_email_retrieve;
    }

    @Override
    protected void initView() {
        // With no input type, no keyboard text goes into this field, so the picker is the only way
        // to fill it.
        tieCorp.setInputType(InputType.TYPE_NULL);
        tieCorp.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Acting only on ACTION_UP opens one picker per tap, not one for each down and
                // move event.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    showCorpVirtualPopupWindow(presenter.getCorpInfoList());
                    // Shows the fold icon while the picker is open. The dismiss listener restores
                    // the unfold icon, so the fold icon shows only when a picker opens.
                    if (presenter.getCorpInfoList() != null) {
                        tieCorp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_code_n, 0, R.drawable.icon_fold_n, 0);
                    }
                }
                // Returning false leaves the touch to the field's normal handling.
                return false;
            }
        });
        // Without the flag, no lookup is wired, and the corporation field keeps whatever
        // visibility the layout gives it.
        if (BuildConfig.IS_SELECT_CORP) {
            mEtEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (!hasFocus) {
                        String account = mEtEmail.getText().toString().trim();
                        if (Validations.validateEmail(account)) {
                            presenter.getCorpVirtualRequest(account, 1);
                        } else if(Validations.matchesPhoneNumber(account)) {
                            presenter.getCorpVirtualRequest(account, 2);
                        }
                    }
                }
            });
        }

        ButtonEnableUtil buttonEnableUtil = new ButtonEnableUtil(mBtnSubmit);
        buttonEnableUtil.addEditText(mEtEmail);
        buttonEnableUtil.setListener(isInPut -> {
            // The lambda parameter hides the field of the same name, so this. is needed to store
            // the flag.
            this.isInPut = isInPut;
            // An account alone is not enough while the corporation field is visible and empty. In
            // that case submit is forced off even though the helper just reported input.
            if (isInPut && tilCorp.getVisibility() == View.VISIBLE && tieCorp.getText().toString().trim().length() < 1) {
                mBtnSubmit.setEnabled(false);
            }
        });
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The chosen corporation is not sent here; the presenter already holds it through
                // setCorpVirtualInfo.
                presenter.resetPsw(mEtEmail.getText().toString());
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void success() {
        showToast(getString(R.string.email_has_been_send));
        finish();
    }

    @Override
    public void showErrorMsg(int index, String msg) {
        // FROM_ACCOUNT shows an inline error on the account field. FROM_OTHER clears that error
        // and shows the message as a toast. Any other index is ignored.
        switch (index) {
            case ConstantCode.FROM_ACCOUNT:
                mTilAccount.setErrorEnabled(true);

                mTilAccount.setError(msg);
                break;
            case ConstantCode.FROM_OTHER:
                mTilAccount.setErrorEnabled(false);
                showToast(msg);
                break;
        }
    }

    @Override
    protected boolean isDarkMode() {
        return false;
    }

    public void successCorpVirtual() {
        // Clears any earlier pick and disables submit, so a new corporation has to be chosen.
        tieCorp.setText("");
        tilCorp.setVisibility(View.VISIBLE);
        tieCorp.setHint(R.string.select_corp);
        mBtnSubmit.setEnabled(false);
    }

    public void errorCorpVirtual() {
        // Once the field is GONE, the visibility check in the input listener stops holding submit
        // disabled.
        tilCorp.setVisibility(View.GONE);
    }

    public void showCorpVirtualPopupWindow(List<UserAuthApi.CorpVirtualResponse> list) {
        // With no list, no picker opens; the field is only reset to its hint.
        if (list == null) {
            tieCorp.setText("");
            tieCorp.setHint(R.string.str_corp_virtual_hint);
            return;
        }
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(SendEmailResetPswActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // An empty list has no option to pick.
                if (list.isEmpty()) {
                    return;
                }
                // A pick re-enables submit only when the account field also has input.
                if (isInPut) {
                    mBtnSubmit.setEnabled(true);
                }
                // options1 is the row chosen in the first column, which is an index into list.
                tieCorp.setText(list.get(options1).name);
                presenter.setCorpVirtualInfo(list.get(options1));
            }
        }).build();
        pvCustomOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                SendEmailResetPswActivity.this.tieCorp.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_code_n, 0, R.drawable.icon_unfold_n, 0);
            }
        });
        pvCustomOptions.setPicker(list);
        pvCustomOptions.show();
    }

}
