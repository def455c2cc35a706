/*
 * Provides a toolbar with a back icon, a title, an optional action text or icon, and close and
 * more buttons, all inflated from view_back_title_bar into this bar. The constructors funnel into
 * init, which makes the bar full width and as tall as the theme's actionBarSize, and wires each
 * child click to onClick. init then applies the btb_ attributes, but only when XML attributes
 * exist. onClick sends back and action taps to an OnBackTitleListener, whose default goes back in
 * an Activity, and sends close and more taps to the separate OnClickListener given to
 * setOnClickListener. Setters change the title, action and background after construction.
 */
package cn.aldevia.biz.employee.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;

import cn.aldevia.biz.employee.R;
import cn.aldevia.biz.employee.common.utils.CommonUtil;

public class BackTitleBar extends Toolbar implements View.OnClickListener{
    private ImageView ivBack;
    private ImageView ivMore;

    private TextView tvTitleBar;

    private Toolbar toolbar;

    private ImageView ivClose;

    private TextView tvAction;

    /**
     * Starts with the default listener, so back works with no setup. Replacing it with null makes
     * onClick ignore every tap, close and more included.
     */
    private OnBackTitleListener onBackTitleListener = new OnBackTitleListener();

    /**
     * Receives close and more taps. It stays null until setOnClickListener is called, and until
     * then those taps are dropped.
     */
    private OnClickListener onCloseListener;

    public BackTitleBar(Context context) {
        this(context, null);
    }

    public BackTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BackTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The id is set before inflating, so the later findViewById for top_toolbar matches this
        // bar itself, because a view group checks its own id before its children.
        setId(R.id.top_toolbar);
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.view_back_title_bar, this);
        toolbar = findViewById(R.id.top_toolbar);
        ivBack = findViewById(R.id.iv_back);
        ivClose = findViewById(R.id.iv_close);
        ivMore = findViewById(R.id.iv_more);

        tvTitleBar = findViewById(R.id.tv_title);
        tvAction = findViewById(R.id.tv_action);
        ivBack.setOnClickListener(this);
        tvAction.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        setFitsSystemWindows(true);
        LayoutParams lp;
        // In the constructor the view usually has no params yet, so they are built from attrs, or
        // from the sizes alone when the bar is made in code. Either way the width becomes MATCH_PARENT.
        LayoutParams tempLp = (LayoutParams) getLayoutParams();
        if(tempLp == null){
            lp = attrs != null ? new LayoutParams(context, attrs) : new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            lp = tempLp;
        }
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;

        //设置标题栏高度（主题的 actionBarSize）
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppCompatTheme, defStyleAttr, 0);
        // actionBarSize is read from the theme in pixels. If the theme lacks it, the height
        // becomes 0.
        lp.height = (int) a.getDimension(R.styleable.AppCompatTheme_actionBarSize, 0);
        a.recycle();

        setLayoutParams(lp);

        // Attribute styling applies only to XML inflation; a bar created in code keeps the look of
        // the inflated layout.
        if(attrs != null){
            TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BackTitleBar, defStyleAttr,0);
            try{
                boolean showBack = arr.getBoolean(R.styleable.BackTitleBar_btb_showBack, true);
                if(showBack){
                    ivBack.setVisibility(VISIBLE);
                }else{
                    // INVISIBLE rather than GONE keeps the back icon's space in the layout.
                    ivBack.setVisibility(INVISIBLE);
                }
                int backSrc = arr.getResourceId(R.styleable.BackTitleBar_btb_backSrc, R.drawable.nav_back_w);
                ivBack.setImageResource(backSrc);

                String title = arr.getString(R.styleable.BackTitleBar_btb_title);
                tvTitleBar.setText(title);
                String actionText = arr.getString(R.styleable.BackTitleBar_btb_actionText);
                if(!TextUtils.isEmpty(actionText)){
                    tvAction.setText(actionText);
                    tvAction.setVisibility(VISIBLE);
                }else{
                    tvAction.setVisibility(GONE);
                }
                int actionIcon = arr.getResourceId(R.styleable.BackTitleBar_btb_actionIcon, 0);
                // An icon with no text still shows the action: for example, btb_actionIcon set
                // with no btb_actionText gives a visible tvAction with text "" and the icon on its
                // right. Without an icon, any right drawable is cleared.
                if(actionIcon != 0){
                    if(TextUtils.isEmpty(actionText)){
                        tvAction.setText("");
                    }
                    tvAction.setVisibility(VISIBLE);
                    tvAction.setCompoundDrawablesWithIntrinsicBounds(0,0,actionIcon,0);
                }else{
                    tvAction.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                }
                int background = arr.getResourceId(R.styleable.BackTitleBar_btb_actionBackground, 0);
                // A custom action background also gets a 10dp right margin via
                // CommonUtil.convertDIP2PX. The margin is written into tvAction's existing params.
                if(background != 0){
                    tvAction.setBackgroundResource(background);
                    LayoutParams tp = (LayoutParams) tvAction.getLayoutParams();
                    tp.setMargins(0,0, CommonUtil.convertDIP2PX(context, 10), 0);
                }else{
                    tvAction.setBackgroundDrawable(null);
                }
                int actionTextColor = arr.getColor(R.styleable.BackTitleBar_btb_actionTextColor, 0);
                // A color of 0 counts as unset, so a fully transparent color given in XML also
                // falls back to R.color.color_ffffff.
                if(actionTextColor != 0){
                    tvAction.setTextColor(actionTextColor);
                }else{
                    tvAction.setTextColor(getResources().getColor(R.color.color_ffffff));
                }

                int titleTextColor = arr.getColor(R.styleable.BackTitleBar_btb_titleTextColor,getResources().getColor(R.color.black));
                tvTitleBar.setTextColor(titleTextColor);

                // btb_barBackground is read as a resource id and resolved as a color resource, so
                // it must name a color. Without it, the bar uses the bar_bg drawable.
                int barBackground = arr.getResourceId(R.styleable.BackTitleBar_btb_barBackground,0);
                if(barBackground != 0){
                    setBackgroundColor(getResources().getColor(barBackground));
                }else{
                    setBackgroundResource(R.drawable.bar_bg);
                }
            }finally {
                arr.recycle();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if(onBackTitleListener != null){
            int id = v.getId();
            if (id == R.id.iv_back) {
                onBackTitleListener.onBack(this, ivBack);

            } else if (id == R.id.tv_action) {
                onBackTitleListener.onClickActionText(this, tvAction);

            } else if (id == R.id.iv_close) {
                // Close and more both go to onCloseListener, told apart only by onClose versus
                // onMenu.
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }

            } else if (id == R.id.iv_more) {
                if (onCloseListener != null) {
                    onCloseListener.onMenu();
                }

            }
        }
    }

    public void showCloseBtn() {
        ivClose.setVisibility(VISIBLE);
    }

    public void showMoreBtn() {
        ivMore.setVisibility(VISIBLE);
    }

    /**
     * Overloads View.setOnClickListener with this class's own OnClickListener type, so a
     * View.OnClickListener or a lambda passed here still reaches the framework method, not
     * onCloseListener.
     */
    public void setOnClickListener(OnClickListener listener) {
        onCloseListener = listener;
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setBgColor(int colorId){
        setBackgroundColor(getResources().getColor(colorId));
    }

    /**
     * Overrides Toolbar's resource title so the text goes into tv_title instead of the Toolbar's
     * own title view.
     */
    @Override
    public void setTitle(int resId) {
        tvTitleBar.setText(resId);
    }

    /**
     * Overloads the inherited setTitle(CharSequence). A String argument lands in tv_title, while
     * an argument typed only as CharSequence goes to Toolbar's built-in title.
     */
    public void setTitle(String title) {
        tvTitleBar.setText(title);
    }

    /**
     * Unlike the String overload, this leaves tvAction's visibility as it is.
     */
    public void setActionText(int res){
        tvAction.setText(res);
    }

    public void setActionText(String res){
        showActionText(true);
        tvAction.setText(res);
    }

    /**
     * alpha runs from 0 (transparent) to 255 (opaque). mutate gives this view its own drawable
     * state, so other views sharing the same background resource keep their alpha. With no
     * background, nothing happens.
     */
    public void setBackgroundAlpha(int alpha) {
        Drawable backgroundDrawable = getBackground();
        if (backgroundDrawable != null) {
            backgroundDrawable.mutate().setAlpha(alpha);
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void showActionText(boolean show){
        tvAction.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * A text id of 0 becomes "", which shows the icon alone.
     */
    public void setActionIcon(@DrawableRes int icon, @StringRes int text) {
        String textStr = text != 0 ? getResources().getString(text):"";
        setActionIcon(icon, textStr);
    }

    public void setActionIcon(@DrawableRes int icon, String text) {
        if(TextUtils.isEmpty(text)) {
            tvAction.setText("");
        } else {
            tvAction.setText(text);
        }
        tvAction.setVisibility(VISIBLE);
        tvAction.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
    }

    public TextView getTitleTextView() {
        return tvTitleBar;
    }

    public OnBackTitleListener getOnBackTitleListener() {
        return onBackTitleListener;
    }

    public void setOnBackTitleListener(OnBackTitleListener onBackTitleListener) {
        this.onBackTitleListener = onBackTitleListener;
    }

    /**
     * Subclass and override to react. The default onBack calls onBackPressed only when the bar's
     * context is an Activity, and onClickActionText does nothing.
     */
    public static class OnBackTitleListener {

        public void onBack(BackTitleBar titleBar, ImageView ivBack) {
            if(titleBar != null && titleBar.getContext() instanceof Activity) {
                ((Activity)titleBar.getContext()).onBackPressed();
            }
        }


        public void onClickActionText(BackTitleBar titleBar, TextView tvActionText) {

        }
    }

    public interface OnClickListener {

        void onClose();

        void onMenu();
    }

}
