/*
 * Serializable record of one time-sheet entry and of the server's replies to it, kept as plain
 * fields behind getters and setters that do no checks. TimeSheetData fills the person, project,
 * client, date, hours and comment fields before sending, and from the answer it reads only the
 * database and e-mail messages.
 */
package velvavia;

import java.io.Serializable;
import java.util.Vector;

/**
 * Being Serializable, an instance travels inside NetData through object streams, so both ends must
 * load a matching class definition to read it.
 */
public class Data implements Serializable
{
    /**
     * Every String field starts as a run of spaces rather than null, so a getter returns non-null
     * text until a setter stores null; an entry built by TimeSheetData keeps these defaults for
     * the password, from, to and message fields it never sets.
     */
    protected  String eMail                = " ";
	protected  String passWord             = " ";
    protected  String firstName            = " ";
    protected  String lastName             = " ";
    protected  String date                 = " ";
    protected  Vector dataVector           = null;
    protected  String from                 = "  ";
    protected  String to                   = "  ";
    protected  String projectNumber        = "  ";
    protected  String projectName          = "  ";
    protected  String dataBaseMessage      = "  ";
    protected  String hoursNum             = " ";
    protected  String clientName           = "  ";
    /**
     * Starts true, and only setPassWordCheck changes it.
     */
    protected  boolean passWordCheck       = true;
    protected  String comment              = "   ";
    protected  String emailMessage         = "  ";
    protected  String passWordMessage      = "   ";
    public String getClientName()
    {
        return clientName;
    }
    public String getComment()
    {
        return comment;
    }
    public String getDataBaseMessage()
    {
        return dataBaseMessage;
    }
    public String getDate()
    {
        return date;
    }
    public String getEmail()
    {
        return eMail;
    }
    public String getEmailMessage()
    {
        return emailMessage;
    }
    public Vector getFields()
    {
        return null;
    }
    public String getFirstName()
    {
        return firstName;
    }
    public String getFrom()
    {
        return from;
    }
    public String getHoursNum()
    {
        return hoursNum;
    }
    public String getLastName()
    {
        return lastName;
    }
    public String getPassWord()
    {
        return passWord;
    }
    public boolean getPassWordCheck()
    {
        return passWordCheck;
    }
    public String getPassWordMessage()
    {
        return passWordMessage;
    }
    public String getProjectName()
    {
        return projectName;
    }
    public String getProjectNumber()
    {
        return projectNumber;
    }
    public String getTo()
    {
        return to;
    }
    public void setClientName(String clientName)
    {
        this.clientName=clientName;
    }
    public void setComment(String comment)
    {
        this.comment=comment;
    }
    public void setDataBaseMessage(String dataBaseMessage)
    {
        this.dataBaseMessage=dataBaseMessage;
    }
    public void setDate(String date)
    {
        this.date=date;
    }
    /**
     * Setters store the given reference as is, with no trimming or validation, so spaces typed
     * around a form entry reach the server unchanged.
     */
    public void setEmail(String eMail)
    {
        this.eMail=eMail;
    }
    public void setEmailMessage(String emailMessage)
    {
        this.emailMessage=emailMessage;
    }
    public void setFirstName(String firstName)
    {
        this.firstName=firstName;
    }
    public void setFrom(String from)
    {
        this.from=from;
    }
    public void setHoursNum(String hoursNum)
    {
        this.hoursNum=hoursNum;
    }
    public void setLastName(String lastName)
    {
        this.lastName=lastName;
    }
    public void setPassWord(String passWord)
    {
        this.passWord=passWord;
    }
    public void setPassWordCheck(boolean passWordCheck)
    {
        this.passWordCheck=passWordCheck;
    }
    public void setPassWordMessage(String passWordMessage)
    {
        this.passWordMessage=passWordMessage;
    }
    public void setProjectName(String projectName)
    {
        this.projectName =projectName;
    }
    public void setProjectNumber(String projectNumber)
    {
        this.projectNumber=projectNumber;
    }
    public void setTo(String to)
    {
        this.to=to;
    }

}
