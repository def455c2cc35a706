/*
 * Event carrying an int type; PAY_TYPE_MERCHANT_CODE (0) is the only type defined here.
 */
package cn.aldevia.biz.employee.common.eventbus;

public class PayEvent
{
    public static final int PAY_TYPE_MERCHANT_CODE = 0;

    public int type;

    public PayEvent(int type)
    {
        this.type = type;
    }
}
