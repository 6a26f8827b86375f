/*
 * Exports one Hello on a server ORB, then calls it through _Hello_Stub from a separate client ORB
 * and from the server ORB, checking which path is local and that the EJBObject calls answer on
 * both. All tests share the ORBs and reference, set up once and destroyed at the end.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.rmi.RemoteException;

import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Util;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.omg.CORBA.ORB;

import com.ibm.itsohello.bean.Hello;
import com.ibm.itsohello.bean.HelloHome;
import com.ibm.itsohello.bean._Hello_Stub;

public class StubTest
{
  private static final String GREETING = "Hello to you user1 (roles: Anonymous BeanGuest)";
  private static ORB server;
  private static ORB client;
  private static String ior;

  @BeforeClass
  public static void exportHello() throws Exception
  {
    server = HelloExample.initOrb();
    client = HelloExample.initOrb();
    HelloHome home = HelloExample.deployHello("user1", "Anonymous", "BeanGuest");
    ior = HelloExample.export(home.create(), server);
  }

  @AfterClass
  public static void shutDown()
  {
    client.destroy();
    server.destroy();
  }

  @Test
  public void remoteCallReachesTheBeanThroughTheOrb() throws Exception
  {
    _Hello_Stub stub = HelloExample.stub(client, ior);
    // The client ORB does not host the tie, so the call goes over the ORB.
    assertFalse(Util.isLocal(stub));
    assertEquals(GREETING, stub.getMessage());
  }

  @Test
  public void colocatedCallGoesStraightToTheWrapper() throws Exception
  {
    _Hello_Stub stub = HelloExample.stub(server, ior);
    // initOrb allows local optimization, so the ORB serving the tie calls it directly.
    assertTrue(Util.isLocal(stub));
    assertEquals(GREETING, stub.getMessage());
  }

  @Test
  public void ejbObjectCallsAnswerOnBothBranches() throws Exception
  {
    for (ORB orb : new ORB[] { client, server })
    {
      _Hello_Stub stub = HelloExample.stub(orb, ior);
      HelloHome home = (HelloHome) PortableRemoteObject.narrow(stub.getEJBHome(), HelloHome.class);
      assertEquals(GREETING, home.create().getMessage());
      Handle handle = stub.getHandle();
      Hello fromHandle = (Hello) PortableRemoteObject.narrow(handle.getEJBObject(), Hello.class);
      assertEquals(GREETING, fromHandle.getMessage());
      // isIdentical compares homes, so a fresh object from the same home matches and one from a
      // separately deployed container does not.
      assertTrue(stub.isIdentical(home.create()));
      assertFalse(stub.isIdentical(HelloExample.deploySecuredHello("user1").create()));
      assertThrows(RemoteException.class, stub::getPrimaryKey);
      // remove keeps nothing, so the next pass can still use the same reference.
      stub.remove();
    }
  }

}
