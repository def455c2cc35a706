/*
 * Builds a toolbar from the customer_toolbar layout: a left item of image and text, a centre text,
 * a right item with a main image, a minor image and text, and a loading spinner. init finds the
 * child views, reads each ct_ attribute and applies it through the same public setters callers use
 * later, so XML and code styling run one path. The left item starts with a click handler that
 * finishes the hosting Activity. The setOn...Click methods replace the handlers on the left item,
 * right item, minor image and centre text. setBackgroundColor paints the inner ll_main container
 * rather than the toolbar.
 */
package cn.aldevia.biz.employee.common.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import cn.aldevia.biz.employee.R;

public class CustomerToolBar extends Toolbar {
    ConstraintLayout llMain;
    TextView toolbarCenterText;
    ImageView toolbarLeftImage;
    TextView toolbarLeftText;
    ConstraintLayout toolbarLeftItem;
    ImageView toolbarRightImage,toolbarRightImageMinor;
    TextView toolbarRightText;
    ConstraintLayout toolbarRightItem;
    ProgressBar loadingProgress;
    private View view;

    public CustomerToolBar(Context context, AttributeSet attrs) {
        this(context,attrs,R.style.BasesCustomerToolBar);
    }

    public CustomerToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Inflates straight into this bar; with attachToRoot true, the returned view is this bar
        // itself.
        view = LayoutInflater.from(context).inflate(R.layout.customer_toolbar, this, true);
        toolbarLeftImage = findViewById(R.id.toolbar_left_image);
        toolbarLeftText = findViewById(R.id.toolbar_left_text);
        toolbarLeftItem = findViewById(R.id.toolbar_left_item);
        toolbarCenterText = findViewById(R.id.toolbar_center_text);
        toolbarRightImage = findViewById(R.id.toolbar_right_image);
        toolbarRightImageMinor = findViewById(R.id.toolbar_right_image_minor);
        toolbarRightText = findViewById(R.id.toolbar_right_text);
        toolbarRightItem = findViewById(R.id.toolbar_right_item);
        llMain = findViewById(R.id.ll_main);
        loadingProgress = findViewById(R.id.toolbar_loading_progress);

        // Values come only from the XML attributes and the theme, with no default style.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomToolbar);
        /**
         * CENTER
         */
        //center item text
        String ct = ta.getString(R.styleable.CustomToolbar_ct_centerText);
        // Each attribute is applied through its public setter, so init and later calls share one
        // code path. A missing string attribute arrives as null and leaves the text empty.
        setCenterText(ct);

        //center item text color
        int ctc = ta.getColor(R.styleable.CustomToolbar_ct_centerTextColor, ContextCompat.getColor(context, R.color.color_222222));
        setCenterTextColor(ctc);

        float centerTextSize = ta.getDimension(R.styleable.CustomToolbar_ct_centerTextSize,
                getResources().getDimension(R.dimen.textTitleCenter));
        // getDimension already returns pixels, so the size is applied with COMPLEX_UNIT_PX. The
        // plain setTextSize would read the value as sp and scale it again: for example, 18sp at a
        // scale of 2 gives 36px, which read as sp would draw at 72px.
        toolbarCenterText.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);

        //center item text right image
        int cri = ta.getResourceId(R.styleable.CustomToolbar_ct_centerTextRightImage,0);
        // A missing attribute gives 0, which clears the centre text's drawable; the drawable
        // padding is set either way.
        setCenterTextRightImage(cri);
        /**
         * LEFT
         */
        //left item visibility
        boolean liv = ta.getBoolean(R.styleable.CustomToolbar_ct_leftItemVisibility, true);
        setLeftItemVisibility(liv);

        //left item enable
        boolean ie = ta.getBoolean(R.styleable.CustomToolbar_ct_leftItemEnable,true);
        setLeftItemEnable(ie);

        //left item text
        String tt = ta.getString(R.styleable.CustomToolbar_ct_leftItemText);
        setLeftItemText(tt);

        //left item text color
        int tc = ta.getColor(R.styleable.CustomToolbar_ct_leftItemTextColor, ContextCompat.getColor(context, R.color.textTitleLeft));
        setLeftItemTextColor(tc);

        float leftTextSize = ta.getDimension(R.styleable.CustomToolbar_ct_leftItemTextSize,
                getResources().getDimension(R.dimen.textTitleCenter));
        toolbarLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);

        //left item text image
        Drawable il = ta.getDrawable(R.styleable.CustomToolbar_ct_leftItemTextImage);
        // A missing drawable attribute yields null, which removes the drawable.
        setLeftItemTextImage(il);

        //left item image
        Drawable ii = ta.getDrawable(R.styleable.CustomToolbar_ct_leftItemImage);
        setLeftItemImage(ii);
        /**
         * RIGHT
         */
        //right item visibility
        boolean riv = ta.getBoolean(R.styleable.CustomToolbar_ct_rightItemVisibility,true);
        setRightItemVisibility(riv);

        //right item enable
        boolean rie = ta.getBoolean(R.styleable.CustomToolbar_ct_rightItemEnable,true);
        setRightItemEnable(rie);

        //right item text
        String rt = ta.getString(R.styleable.CustomToolbar_ct_rightItemText);
        setRightItemText(rt);

        //right item text color
        int rtc = ta.getColor(R.styleable.CustomToolbar_ct_rightItemTextColor, ContextCompat.getColor(context, R.color.textTitleRight));
        setRightItemTextColor(rtc);

        float rightTextSize = ta.getDimension(R.styleable.CustomToolbar_ct_rightItemTextSize,
                getResources().getDimension(R.dimen.textTitleRight));
        toolbarRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        //right item image
        Drawable ri = ta.getDrawable(R.styleable.CustomToolbar_ct_rightItemImage);
        setRightItemImage(ri);

        //right item minor image
        Drawable rii = ta.getDrawable(R.styleable.CustomToolbar_ct_rightItemImageMinor);
        setRightItemImageMinor(rii);
        ta.recycle();

        // Set after the attributes, this default closes the hosting Activity, and only when the
        // context is an Activity. setOnLeftItemClick replaces it.
        toolbarLeftItem.setOnClickListener(view -> {
            if (getContext() instanceof Activity){
                ((Activity)getContext()).finish();
            }
        });
    }

    /**
     * Replaces the default finish handler, so a caller that still wants the Activity closed must
     * do it in its own listener.
     */
    public void setOnLeftItemClick(View.OnClickListener listener) {
        toolbarLeftItem.setOnClickListener(listener);
    }

    public void setOnRightItemClick(View.OnClickListener listener) {
        toolbarRightItem.setOnClickListener(listener);
    }

    public void setOnRightItemMinorClick(View.OnClickListener listener) {
        // Targets the minor image alone, while setOnRightItemClick targets the whole right
        // container.
        toolbarRightImageMinor.setOnClickListener(listener);
    }

    public void setOnCenterClick(View.OnClickListener listener) {
        toolbarCenterText.setOnClickListener(listener);
    }

    /**
     * CENTER
     */
    //center item text

    public void setCenterText(String ct) {
        toolbarCenterText.setText(ct);
    }

    public void setCenterText(int ct) {
        // Resolves the string id through the context, so an id that does not exist throws.
        toolbarCenterText.setText(getContext().getString(ct));
    }

    //center item text color
    public void setCenterTextColor(@ColorInt int ctc) {
        toolbarCenterText.setTextColor(ctc);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color){
        // Overrides View.setBackgroundColor to paint ll_main instead of this bar, leaving the
        // toolbar's own background as it is.
        llMain.setBackgroundColor(color);
    }

    //center item text right image
    public void setCenterTextRightImage(@DrawableRes int cri) {
        // Uses the relative form, so the image goes on the end side, which is the right in
        // left-to-right layouts. An id of 0 removes it.
        toolbarCenterText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, cri, 0);
        int drawablePadding = (int) getContext().getResources().getDimension(R.dimen.dp_5);
        toolbarCenterText.setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * LEFT
     */
    //left item visibility
    public void setLeftItemVisibility(boolean liv) {
        // false gives INVISIBLE, which keeps the item's space in the layout.
        toolbarLeftItem.setVisibility(liv?View.VISIBLE:View.INVISIBLE);
    }

    //left item enable
    public void setLeftItemEnable(boolean ie) {
        // Disables the container and both children. The container then stops firing its click
        // listener, and children drawn from state lists show their disabled look.
        toolbarLeftItem.setEnabled(ie);
        toolbarLeftImage.setEnabled(ie);
        toolbarLeftText.setEnabled(ie);
    }

    //left item text
    public void setLeftItemText(String tt) {
        toolbarLeftText.setText(tt);
    }

    public void setLeftItemText(int tt) {
        toolbarLeftText.setText(getContext().getString(tt));
    }

    //left item text image
    public void setLeftItemTextImage(int il) {
        // Places the drawable on the absolute left, while the Drawable overload uses the start
        // side; the two differ in right-to-left layouts.
        toolbarLeftText.setCompoundDrawablesWithIntrinsicBounds(il,0,0,0);
    }

    //left item text image
    public void setLeftItemTextImage(Drawable il) {
        toolbarLeftText.setCompoundDrawablesRelativeWithIntrinsicBounds(il, null, null, null);
    }

    //left item text color
    public void setLeftItemTextColor(@ColorInt int tc) {
        toolbarLeftText.setTextColor(tc);
    }

    //left item image
    public void setLeftItemImage(int ii) {
        toolbarLeftImage.setImageResource(ii);
    }

    //left item image
    public void setLeftItemImage(Drawable ii) {
        // The Drawable overloads accept null, which clears the image.
        toolbarLeftImage.setImageDrawable(ii);
    }

    /**
     * RIGHT
     */
    //right item visibility
    public void setRightItemVisibility(boolean riv) {
        toolbarRightItem.setVisibility(riv?View.VISIBLE:View.INVISIBLE);
    }

    //right item enable
    public void setRightItemEnable(boolean rie) {
        toolbarRightItem.setEnabled(rie);
        toolbarRightImage.setEnabled(rie);
        toolbarRightText.setEnabled(rie);
    }

    //right item text
    public void setRightItemText(String rt) {
        toolbarRightText.setText(rt);
    }

    public void setRightItemText(int rt) {
        toolbarRightText.setText(getContext().getString(rt));
    }

    public void setRightItemTextVisibility(boolean visibility) {
        // Hides only the text, with INVISIBLE; the right image and the container stay as they are.
        toolbarRightText.setVisibility(visibility?VISIBLE:INVISIBLE);
    }

    //right item text color
    public void setRightItemTextColor(@ColorInt int rtc) {
        toolbarRightText.setTextColor(rtc);
    }

    //right item image
    public void setRightItemImage(int ri) {
        toolbarRightImage.setImageResource(ri);
    }

    //right item image
    public void setRightItemImage(Drawable ri) {
        toolbarRightImage.setImageDrawable(ri);
    }

    //right item image visibility
    public void setRightItemImageVisibility(boolean riv) {
        toolbarRightImage.setVisibility(riv?View.VISIBLE:View.INVISIBLE);
    }

    //right item minor image
    public void setRightItemImageMinor(int rii) {
        toolbarRightImageMinor.setImageResource(rii);
    }


    //right item minor image
    public void setRightItemImageMinor(Drawable rii) {
        toolbarRightImageMinor.setImageDrawable(rii);
    }

    public void setRightItemImageMinorVisible(int visibility) {
        // Takes a View visibility constant directly, so GONE is possible here. The boolean setters
        // only choose between VISIBLE and INVISIBLE.
        toolbarRightImageMinor.setVisibility(visibility);
    }

    public void showToolbarLoading() {
        loadingProgress.setVisibility(VISIBLE);
    }

    public void hideToolbarLoading() {
        // GONE removes the spinner from the layout, not just from view.
        loadingProgress.setVisibility(GONE);
    }

    /**
     * 像素单位转换（dp 转 px）
     */
    private int getDimenPix(float dp){
        final float scale = getResources().getDisplayMetrics().density;
        // Rounds half away from zero before the int cast, which truncates toward zero. At density
        // 3, 1.5dp gives 4.5 + 0.5 = 5, and -1.5dp gives -4.5 - 0.5 = -5.
        return (int) (dp * scale + (dp >= 0 ? 0.5f : -0.5f) );
    }

    /**
     * 像素单位转换（sp 转 px）
     */
    private int getSpDimenPix(float spValue){
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        // scaledDensity includes the user's font size setting, so the result follows it. The
        // rounding matches getDimenPix.
        return (int) (spValue * fontScale + (spValue >= 0 ? 0.5F : -0.5F));
    }

    /**
     * Exposes the centre TextView for changes that no setter covers.
     */
    public TextView getToolbarCenterText() {
        return toolbarCenterText;
    }

    public interface CustomToolbarClickListener {
        void onLeftItemClick(View view);
        void onRightItemClick(View view);
        void onCenterItemClick(View view);
    }
}
