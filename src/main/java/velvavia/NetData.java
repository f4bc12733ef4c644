/*
 * Serializable envelope that pairs a text message with one Data record; TimeSheetData sends one
 * holding the form's entry and reads the reply's Data back.
 */
package velvavia;

import java.io.Serializable;

public class NetData implements Serializable
{
    protected String message = null;
    protected Data   aData   = null;
    public Data getData()
    {
        return aData;
    }
    public String getMessage()
    {
        return message;
    }
    public void setData(Data aData)
    {
        this.aData=aData;
    }
    public void setMessage(String message)
    {
        this.message=message;
    }
}
