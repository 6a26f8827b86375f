/*
 * Remote interface clients use to fetch the greeting from SecuredHelloBean.
 */
package com.ibm.itsohello.bean;

import java.rmi.RemoteException;

public interface SecuredHello extends javax.ejb.EJBObject
{

  public java.lang.String
    getMessage()
      throws RemoteException;

}
