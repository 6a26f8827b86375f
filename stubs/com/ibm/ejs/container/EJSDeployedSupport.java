/*
 * Stand-in for the application server's EJSDeployedSupport, written here from the generated
 * wrappers that call it, since the server itself can't be had. It carries what one call through a
 * wrapper records for the container: here, the exception the bean method raised.
 */
package com.ibm.ejs.container;

public class EJSDeployedSupport
{
  private Throwable uncheckedException;

  public void setUncheckedException(Throwable ex)
  {
    uncheckedException = ex;
  }

  public Throwable getUncheckedException()
  {
    return uncheckedException;
  }

}
