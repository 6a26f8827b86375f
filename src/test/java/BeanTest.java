/*
 * Deploys beans through HelloExample's container helpers and checks the greeting each gives for a
 * caller's name and roles, and that a bean whose ejbCreate fails turns the call into a
 * RemoteException.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.junit.Test;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.itsohello.bean.EJSRemoteStatelessHello_30865e07;
import com.ibm.itsohello.bean.HelloBean;
import com.ibm.itsohello.bean.HelloHome;

public class BeanTest
{
  @Test
  public void helloNamesTheCallerAndTheRolesItIsIn() throws Exception
  {
    assertEquals("Hello to you user1 (roles: Anonymous BeanGuest)",
        HelloExample.deployHello("user1", "Anonymous", "BeanGuest").create().getMessage());
    // Admin is held by the caller but expected to be absent from the listed roles.
    assertEquals("Hello to you user1 (roles: BeanGuest)",
        HelloExample.deployHello("user1", "BeanGuest", "Admin").create().getMessage());
    // With no roles at all, no roles part is expected.
    assertEquals("Hello to you user2", HelloExample.deployHello("user2").create().getMessage());
  }

  @Test
  public void securedHelloNamesTheCallerAndTheRolesItIsIn() throws Exception
  {
    assertEquals("[Secured] Hello to you user1 (roles: Anonymous BeanGuest)",
        HelloExample.deploySecuredHello("user1", "Anonymous", "BeanGuest").create().getMessage());
  }

  @Test
  public void aBeanThatCannotBeCreatedFailsTheCall() throws Exception
  {
    HelloHome home = (HelloHome) new EJSContainer(UncreatableBean.class, HelloHome.class,
        EJSRemoteStatelessHello_30865e07.class, "user1").getHome();
    // create() only builds a wrapper, so it succeeds; the failing ejbCreate runs at getMessage,
    // where preInvoke rethrows the reflective failure as a RemoteException.
    assertThrows(RemoteException.class, home.create()::getMessage);
  }

  public static class UncreatableBean extends HelloBean
  {
    @Override
    public void ejbCreate() throws CreateException
    {
      throw new CreateException("no instance today");
    }
  }

}
