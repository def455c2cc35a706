/*
 * Event holding one result string in a public, mutable field.
 */
package cn.aldevia.biz.employee.common.eventbus;

public class ScanQrcodeResultEvent
{
    public String result;

    public ScanQrcodeResultEvent(String result)
    {
        this.result = result;
    }
}
