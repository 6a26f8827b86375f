/*
 * Passes remote getMessage calls through to SecuredHelloBean: a support object is borrowed from
 * the container, preInvoke supplies the bean instance, the call is forwarded, and postInvoke ends
 * the call before the support object is handed back.
 */
package com.ibm.itsohello.bean;

import com.ibm.ejs.container.EJSDeployedSupport;

public class EJSRemoteStatelessSecuredHello_e62712d3 extends com.ibm.ejs.container.EJSWrapper implements SecuredHello
{



    public EJSRemoteStatelessSecuredHello_e62712d3() throws java.rmi.RemoteException
    {
        super();
    }



    public EJSDeployedSupport getDeployedSupport()
    {
        return container.getEJSDeployedSupport(this);
    }



    public void putDeployedSupport(EJSDeployedSupport s)
    {
        container.putEJSDeployedSupport(s);
    }



    public String getMessage() throws java.rmi.RemoteException
    {
        EJSDeployedSupport _EJS_s = getDeployedSupport();
        java.lang.Object[] _jacc_parms = null;
        java.lang.String _EJS_result = null;
        try
        {
            // getMessage has no parameters, so the array passed to preInvoke is empty whenever the
            // container wants arguments.
            if (container.doesJaccNeedsEJBArguments(this))
                _jacc_parms = new java.lang.Object[]{

                };
            SecuredHelloBean beanRef = (SecuredHelloBean) container.preInvoke(this, 0, _EJS_s, _jacc_parms);
            _EJS_result = beanRef.getMessage();
        }
        catch (java.rmi.RemoteException ex)
        {
            _EJS_s.setUncheckedException(ex);
        }
        catch (java.lang.Throwable ex)
        {
            // Other throwables are recorded on the support object, then wrapped so the remote
            // caller only sees RemoteException.
            _EJS_s.setUncheckedException(ex);
            throw new java.rmi.RemoteException("bean method raised unchecked exception", ex);
        }
        finally
        {
            // The inner finally puts the support object back even if postInvoke fails.
            try
            {
                container.postInvoke(this, 0, _EJS_s);
            }
            finally
            {
                putDeployedSupport(_EJS_s);
            }
        }
        return _EJS_result;
    }
}
