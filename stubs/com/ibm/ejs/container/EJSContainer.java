/*
 * Stand-in for the application server's EJB container, written here from the generated wrappers
 * that call it, since the server itself can't be had. One container runs one deployed stateless
 * session bean: it hands in the bean's home, creates a bean instance for each call, and runs every
 * call as the one caller it was deployed for. It has no JACC provider, pool or transactions.
 */
package com.ibm.ejs.container;

import java.lang.reflect.Proxy;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.security.Principal;
import java.util.Arrays;
import java.util.List;

import javax.ejb.EJBHome;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.rmi.PortableRemoteObject;

import com.sun.security.auth.UserPrincipal;

public class EJSContainer
{
  private final Class<? extends SessionBean> beanClass;
  private final Class<? extends EJSWrapper> wrapperClass;
  private final EJBHome home;
  private final SessionContext context;

  public EJSContainer(Class<? extends SessionBean> beanClass, Class<? extends EJBHome> homeInterface,
      Class<? extends EJSWrapper> wrapperClass, String callerName, String... callerRoles)
      throws RemoteException
  {
    this.beanClass = beanClass;
    this.wrapperClass = wrapperClass;
    home = (EJBHome) Proxy.newProxyInstance(homeInterface.getClassLoader(),
        new Class<?>[] { homeInterface }, (proxy, method, args) -> {
          if (method.getName().equals("create"))
            return create();
          throw new RemoteException(method.getName() + " is not served by this container");
        });
    PortableRemoteObject.exportObject(home);
    Principal caller = new UserPrincipal(callerName);
    List<String> roles = Arrays.asList(callerRoles);
    context = (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
        new Class<?>[] { SessionContext.class }, (proxy, method, args) -> {
          switch (method.getName())
          {
            case "getCallerPrincipal":
              return caller;
            case "isCallerInRole":
              return roles.contains(args[0]);
            default:
              throw new IllegalStateException(method.getName() + " is not offered by this container");
          }
        });
  }

  public EJBHome getHome()
  {
    return home;
  }

  /**
   * Whether a home is this container's: one that crossed an ORB is a stub, which the ORB compares.
   */
  boolean isHome(EJBHome other) throws NoSuchObjectException
  {
    return other == home || other instanceof org.omg.CORBA.Object && ((org.omg.CORBA.Object) other)
        ._is_equivalent((org.omg.CORBA.Object) PortableRemoteObject.toStub(home));
  }

  private EJSWrapper create() throws ReflectiveOperationException
  {
    EJSWrapper wrapper = wrapperClass.getDeclaredConstructor().newInstance();
    wrapper.container = this;
    return wrapper;
  }

  public EJSDeployedSupport getEJSDeployedSupport(EJSWrapper wrapper)
  {
    return new EJSDeployedSupport();
  }

  public void putEJSDeployedSupport(EJSDeployedSupport s)
  {
    // Each call gets a support object of its own, so none is kept for reuse.
  }

  public boolean doesJaccNeedsEJBArguments(EJSWrapper wrapper)
  {
    return false;
  }

  /**
   * Hands back a new bean instance that has had setSessionContext and ejbCreate.
   */
  public Object preInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s, Object[] args)
      throws RemoteException
  {
    try
    {
      SessionBean bean = beanClass.getDeclaredConstructor().newInstance();
      bean.setSessionContext(context);
      beanClass.getMethod("ejbCreate").invoke(bean);
      return bean;
    }
    catch (ReflectiveOperationException ex)
    {
      throw new RemoteException("bean instance could not be created", ex);
    }
  }

  /**
   * Throws the RemoteException the call recorded; a wrapper rethrows any other throwable itself.
   */
  public void postInvoke(EJSWrapper wrapper, int methodId, EJSDeployedSupport s)
      throws RemoteException
  {
    if (s.getUncheckedException() instanceof RemoteException)
      throw (RemoteException) s.getUncheckedException();
  }

}
