package com.ibm.itsohello.bean;

import java.rmi.RemoteException;

public abstract interface SecuredHelloHome extends javax.ejb.EJBHome
{

  /**
   * This no-argument create pairs with the bean's ejbCreate() and hands the client a SecuredHello.
   */
  public abstract SecuredHello create()
      throws javax.ejb.CreateException, RemoteException;

}
