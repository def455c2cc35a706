/*
 * Enables a button only while every watched EditText holds at least miniLength characters. All
 * fields are re-checked after any one of them changes, and the result goes to an optional
 * listener.
 */
package cn.aldevia.biz.employee.common.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

/**
 * Description: 按钮状态改变辅助类，当多个输入框未全部输入内容，按钮不改变状态(不可点击)，
 * 否则按钮可以点击，监听输入框的变化，控制按钮的状态
 */
public class ButtonEnableUtil implements TextWatcher {

    private Button button;
    private EditTextChangeListener listener;
    private EditText[] editTexts;   // 多个EditText输入框
    /**
     * Defaults to 8; setting it to 1 or 0 only requires non-empty text.
     */
    private int miniLength = 8;     // 最小长度

    public ButtonEnableUtil(Button button) {
        this.button = button;
    }

    public void setMiniLength(int miniLength) {
        this.miniLength = miniLength;
    }

    public void setListener(EditTextChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The fields passed in the latest call become the whole set that is checked. The button state
     * is not set until the first text change.
     */
    public void addEditText(EditText... texts) {
        editTexts = texts;
        for (EditText text : texts) {
            text.addTextChangedListener(this);
        }
    }

    /**
     * 是否有EditText为空或长度不足
     *
     * @return true EditText存在为空或长度不足
     */
    private boolean allEditIsEmpty() {
        // Stops at the first short field. For example, with miniLength 8, "abc" in any field makes
        // this true and disables the button.
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText().toString())
                    || editText.getText().toString().length() < miniLength) {
                return true;
            }
        }
        return false;
    }

    public interface EditTextChangeListener {
        void allHasContent(boolean hasAllContent);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener gets the same verdict as the button on every change, even when the verdict
        // has not changed.
        if (allEditIsEmpty()) {
            button.setEnabled(false);
            if (listener != null) {
                listener.allHasContent(false);
            }
        } else {
            button.setEnabled(true);
            if (listener != null) {
                listener.allHasContent(true);
            }
        }
    }
}
