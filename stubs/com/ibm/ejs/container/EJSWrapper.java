/*
 * Stand-in for the application server's EJSWrapper, the base class of the generated remote
 * wrappers, written here from its callers, since the server itself can't be had. It holds the
 * container that runs the bean, and answers the EJBObject calls for a stateless session object.
 */
package com.ibm.ejs.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;

public class EJSWrapper extends PortableRemoteObject implements EJBObject
{
  protected EJSContainer container;

  /**
   * Exports this object, so that an ORB can serve it.
   */
  public EJSWrapper() throws RemoteException
  {
    super();
  }

  public EJBHome getEJBHome()
  {
    return container.getHome();
  }

  public Object getPrimaryKey() throws RemoteException
  {
    throw new RemoteException("a session object has no primary key");
  }

  public void remove()
  {
    // A stateless bean keeps nothing for its client, so there is nothing to release.
  }

  public Handle getHandle()
  {
    return new WrapperHandle(this);
  }

  /**
   * All session objects of one stateless home are identical.
   */
  public boolean isIdentical(EJBObject obj) throws RemoteException
  {
    return container.isHome(obj.getEJBHome());
  }

  /**
   * A handle that crosses as a value, carrying the reference to its session object.
   */
  public static class WrapperHandle implements Handle
  {
    private final EJBObject object;

    public WrapperHandle(EJBObject object)
    {
      this.object = object;
    }

    public EJBObject getEJBObject()
    {
      return object;
    }
  }

}
