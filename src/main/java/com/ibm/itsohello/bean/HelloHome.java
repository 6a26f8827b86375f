/*
 * Remote home whose create call gives clients a Hello to call.
 */
package com.ibm.itsohello.bean;

import java.rmi.RemoteException;

public interface HelloHome extends javax.ejb.EJBHome
{

  public Hello create()
      throws javax.ejb.CreateException, RemoteException;

}
