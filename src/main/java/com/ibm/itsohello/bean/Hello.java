/*
 * Remote interface through which clients ask the Hello bean for its greeting.
 */
package com.ibm.itsohello.bean;

import java.rmi.RemoteException;

public interface Hello extends javax.ejb.EJBObject
{

  public java.lang.String
    getMessage()
      throws RemoteException;

}
