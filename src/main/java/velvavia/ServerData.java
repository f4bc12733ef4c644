/*
 * Serializable holder for connection settings: a JDBC string, a driver name, a port number and a
 * mail server, each reached through a plain getter and setter.
 */
package velvavia;

import java.io.Serializable;

public class ServerData implements Serializable
    {
        /**
         * jdbc and driverName start null, while portNum and mailServer start as two spaces, so
         * only the first two getters can return null before any setter runs.
         */
        protected String jdbc;
        protected String driverName;
        protected String portNum    =  "  ";
        protected String mailServer =  "  ";
        public String getDriverName()
        {
            return driverName;
        }
        public String getJdbc()
        {
            return jdbc;
        }
        public String getMailServer()
        {
            return mailServer;
        }
        public String getPortNum()
        {
            return portNum;
        }
        public void setDriverName(String driverName)
        {
            this.driverName=driverName;
        }
        public void setJdbc(String jdbc)
        {
            this.jdbc=jdbc;
        }
        public void setMailServer(String mailServer)
        {
            this.mailServer=mailServer;
        }
        public void setPortNum(String portNum)
        {
            this.portNum=portNum;
        }
}
