/*
 * Presenter base tied to an AbsBaseActivity view; it adds a TAG holding the runtime class name and
 * string-resource lookups resolved through that activity.
 */
package cn.aldevia.biz.employee.base.presenter;

import androidx.annotation.StringRes;

import cn.aldevia.biz.employee.base.activity.AbsBaseActivity;

public class BaseActivityPresenter<V extends AbsBaseActivity>
        extends BasePresenter<V>
{
    protected String TAG;

    public BaseActivityPresenter(V v)
    {
        super(v);
        TAG = getClass().getName();
    }
    protected String getString(@StringRes int resId)
    {
        return getView().getString(resId);
    }

    /**
     * Formats the resource text with formatArgs, as Context.getString does.
     */
    protected String getString(@StringRes int resId, Object... formatArgs)
    {
        return getView().getString(resId, formatArgs);
    }
}
