import java.rmi.RemoteException;
import java.util.Arrays;

import com.ibm.ejs.container.EJSContainer;
import com.ibm.itsohello.bean.EJSRemoteStatelessHello_30865e07;
import com.ibm.itsohello.bean.EJSRemoteStatelessSecuredHello_e62712d3;
import com.ibm.itsohello.bean.HelloBean;
import com.ibm.itsohello.bean.HelloHome;
import com.ibm.itsohello.bean.SecuredHelloBean;
import com.ibm.itsohello.bean.SecuredHelloHome;

/**
 * Deploys Hello and SecuredHello in the container stand-in for the caller named by the arguments
 * (first the name, then the roles) and prints each greeting through its home.
 */
public class HelloExample
{
  public static void main(String[] args) throws Exception
  {
    String caller = args[0];
    String[] roles = Arrays.copyOfRange(args, 1, args.length);
    System.out.println(deployHello(caller, roles).create().getMessage());
    System.out.println(deploySecuredHello(caller, roles).create().getMessage());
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

}
