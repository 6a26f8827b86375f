/*
 * Session bean that builds a greeting naming the caller. The container stores the context through
 * setSessionContext, and getMessage reads the caller's principal and role checks from that
 * context, so the context must be set before any call.
 */
package com.ibm.itsohello.bean;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

public class HelloBean implements SessionBean
{
  private SessionContext mySessionCtx;
  public SessionContext getSessionContext()
  {
    return mySessionCtx;
  }
  
  public void setSessionContext(SessionContext ctx)
  {
    mySessionCtx = ctx;
  }
  
  public void ejbCreate() throws CreateException
  {
       
        
  }
  
  public void ejbActivate()
  {
    
  } 
  
  public void ejbPassivate()
  {
    
  }
  
  public void ejbRemove()
  {
    
  }
  
  
  public String getMessage()
  {
    StringBuffer msgBfr = new StringBuffer( "Hello to you " );
    // append the caller's identity

    msgBfr.append( mySessionCtx.getCallerPrincipal() );
    // check whether the caller is in some security roles
    StringBuffer rolesBfr = new StringBuffer();
    // Each role found adds itself with a leading space, so both roles give " Anonymous BeanGuest".
    if ( mySessionCtx.isCallerInRole("Anonymous") )
      rolesBfr.append(" Anonymous");
    if ( mySessionCtx.isCallerInRole("BeanGuest") )
      rolesBfr.append(" BeanGuest");
    
    // Add claimed roles if any to response message
    if ( rolesBfr.length()>0 )
    {
      // With both roles the message ends in "(roles: Anonymous BeanGuest)"; with neither, the
      // whole part is left out.
      msgBfr.append(" (roles:");
      msgBfr.append(rolesBfr);
      msgBfr.append(")");
    } // end_if
    
    return msgBfr.toString();
    

  }

}
