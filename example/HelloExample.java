import java.rmi.RemoteException;
import java.util.Arrays;
import java.util.Properties;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POAHelper;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.itsohello.bean.EJSRemoteStatelessHello_30865e07;
import com.ibm.itsohello.bean.EJSRemoteStatelessSecuredHello_e62712d3;
import com.ibm.itsohello.bean.Hello;
import com.ibm.itsohello.bean.HelloBean;
import com.ibm.itsohello.bean.HelloHome;
import com.ibm.itsohello.bean.SecuredHelloBean;
import com.ibm.itsohello.bean.SecuredHelloHome;
import com.ibm.itsohello.bean._Hello_Stub;
import com.sun.corba.ee.impl.presentation.rmi.PresentationManagerImpl;
import com.sun.corba.ee.impl.presentation.rmi.proxy.StubFactoryFactoryProxyImpl;
import com.sun.corba.ee.spi.presentation.rmi.StubAdapter;

/**
 * Deploys Hello and SecuredHello in the container stand-in for the caller named by the arguments
 * (first the name, then the roles) and prints each greeting through its home; then prints the
 * Hello greeting through _Hello_Stub, from a second ORB and from the server's own ORB.
 */
public class HelloExample
{
  static
  {
    // The ORB's management beans fail to start on JDK 17 without this.
    System.setProperty("org.glassfish.gmbal.no.multipleUpperBoundsException", "true");
    // Proxy stubs, since the ORB can't generate stubs for the javax.ejb types on JDK 17.
    ((PresentationManagerImpl) com.sun.corba.ee.spi.orb.ORB.getPresentationManager())
        .setDynamicStubFactoryFactory(new StubFactoryFactoryProxyImpl());
  }

  public static void main(String[] args) throws Exception
  {
    String caller = args[0];
    String[] roles = Arrays.copyOfRange(args, 1, args.length);
    ORB server = initOrb();
    ORB client = initOrb();
    try
    {
      HelloHome helloHome = deployHello(caller, roles);
      System.out.println(helloHome.create().getMessage());
      System.out.println(deploySecuredHello(caller, roles).create().getMessage());
      String ior = export(helloHome.create(), server);
      System.out.println(stub(client, ior).getMessage());
      System.out.println(stub(server, ior).getMessage());
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
      System.exit(1);
    }
    finally
    {
      client.destroy();
      server.destroy();
    }
    // The exported beans keep the JVM running, as they keep a server's.
    System.exit(0);
  }

  static HelloHome deployHello(String caller, String... roles) throws RemoteException
  {
    return (HelloHome) new EJSContainer(HelloBean.class, HelloHome.class,
        EJSRemoteStatelessHello_30865e07.class, caller, roles).getHome();
  }

  static SecuredHelloHome deploySecuredHello(String caller, String... roles) throws RemoteException
  {
    return (SecuredHelloHome) new EJSContainer(SecuredHelloBean.class, SecuredHelloHome.class,
        EJSRemoteStatelessSecuredHello_e62712d3.class, caller, roles).getHome();
  }

  /**
   * An ORB on loopback whose root POA serves requests, and that calls a co-located object directly.
   */
  static ORB initOrb() throws Exception
  {
    Properties props = new Properties();
    props.setProperty("com.sun.corba.ee.ORBServerHost", "localhost");
    props.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
    ORB orb = ORB.init(new String[0], props);
    POAHelper.narrow(orb.resolve_initial_references("RootPOA")).the_POAManager().activate();
    return orb;
  }

  /**
   * Serves the exported hello on the server ORB and gives its reference as a string.
   */
  static String export(Hello hello, ORB server)
  {
    javax.rmi.CORBA.Tie tie = Util.getTie(hello);
    tie.orb(server);
    return server.object_to_string(tie.thisObject());
  }

  static _Hello_Stub stub(ORB orb, String ior)
  {
    _Hello_Stub stub = new _Hello_Stub();
    stub._set_delegate(StubAdapter.getDelegate(orb.string_to_object(ior)));
    return stub;
  }

}
