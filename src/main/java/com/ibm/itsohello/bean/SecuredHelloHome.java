/*
 * Remote home that hands clients a SecuredHello through create.
 */
package com.ibm.itsohello.bean;

import java.rmi.RemoteException;

public interface SecuredHelloHome extends javax.ejb.EJBHome
{

  public SecuredHello create()
      throws javax.ejb.CreateException, RemoteException;

}
