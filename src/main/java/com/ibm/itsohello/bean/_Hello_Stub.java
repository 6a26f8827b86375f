/*
 * Acts as the client-side RMI-IIOP stub for the Hello remote interface, which also carries the
 * EJBObject operations. Each method forwards one call in one of two ways. If Util.isLocal reports
 * that the servant shares this ORB, the method calls the servant directly between
 * _servant_preinvoke and _servant_postinvoke and passes values through Util.copyObject. Otherwise
 * it marshals a request, invokes it, unmarshals the reply and releases it. Errors surface through
 * Util.wrapException, Util.mapSystemException and the rethrow helper.
 */
package com.ibm.itsohello.bean;

import javax.rmi.CORBA.Util;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _Hello_Stub extends javax.rmi.CORBA.Stub implements com.ibm.itsohello.bean.Hello {
  /**
   * Repository IDs reported by _ids(): the Hello interface first, then EJBObject, so type queries
   * can match either interface.
   */
  private final static String[] _type_ids = { "RMI:com.ibm.itsohello.bean.Hello:0000000000000000",
      "RMI:javax.ejb.EJBObject:0000000000000000" };

  /**
   * Returns the shared static array itself, so callers must not modify it.
   */
  public String[] _ids() {
    return _type_ids;
  }

  public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
    if (Util.isLocal(this)) {
      try {
        // The name "_get_EJBHome" is the IDL attribute-getter form of getEJBHome and must match
        // the operation name the remote branch sends.
        final ServantObject _so = _servant_preinvoke("_get_EJBHome",
            javax.ejb.EJBObject.class);
        // A null ServantObject means direct dispatch was refused; the method re-enters itself, and
        // Util.isLocal is checked again there.
        if (_so == null)
          //local optimization failed, do it the normal way
          return getEJBHome();
        try {
          javax.ejb.EJBHome __result = null;
          try {
            final javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
            __result = _self.getEJBHome();
            // Copying the result keeps pass-by-value semantics, so the caller never shares mutable
            // state with the servant.
            __result = (javax.ejb.EJBHome) Util.copyObject(__result, _orb());
          } catch (final Throwable __ex) {
            // The exception is copied for the same reason before wrapException converts it into a
            // RemoteException to throw.
            Throwable __exCopy = (Throwable) Util.copyObject(__ex, _orb());
            throw Util.wrapException(__exCopy);
          }
          return __result;
        } finally {
          // Runs on success and failure alike, so every successful preinvoke is paired with a
          // postinvoke.
          _servant_postinvoke(_so);
        }
      } catch (Throwable __ex) {
        // Also catches the RemoteException built by wrapException; rethrow passes it on unchanged
        // instead of wrapping it again.
        throw rethrow(__ex);
      }
    } else {
      try {
        InputStream _input = null;
        try {
          // The true flag asks for a reply; arguments, if any, are written to this stream before
          // _invoke sends it.
          OutputStream _output = _request("_get_EJBHome", true);
          _input = _invoke(_output);
          return (javax.ejb.EJBHome) _input.read_Object(javax.ejb.EJBHome.class);
        } catch (ApplicationException _ex) {
          // A user exception's repository ID is first on the stream; getEJBHome declares none, so
          // any ID becomes an UnexpectedException.
          _input = _ex.getInputStream();
          final String _id = _input.read_string();
          throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException _rx) {
          // The ORB asked for the request to be marshalled again, so the whole call is repeated,
          // including the local check.
          return getEJBHome();
        } finally {
          // _input can still be null here if no reply stream was obtained.
          _releaseReply(_input);
        }
      } catch (SystemException _ex) {
        // Converts the CORBA system exception into a RemoteException for the caller.
        throw Util.mapSystemException(_ex);
      }
    }
  }

  public Object getPrimaryKey() throws java.rmi.RemoteException {
    if (Util.isLocal(this)) {
      try {
        final ServantObject _so = _servant_preinvoke("_get_primaryKey",
            javax.ejb.EJBObject.class);
        if (_so == null)
          //local optimization failed, do it the normal way
          return getPrimaryKey();
        try {
          Object __result = null;
          try {
            final javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
            __result = _self.getPrimaryKey();
            __result = Util.copyObject(__result, _orb());
          } catch (final Throwable __ex) {
            Throwable __exCopy = (Throwable) Util.copyObject(__ex, _orb());
            throw Util.wrapException(__exCopy);
          }
          return __result;
        } finally {
          _servant_postinvoke(_so);
        }
      } catch (Throwable __ex) {
        throw rethrow(__ex);
      }
    } else {
      try {
        InputStream _input = null;
        try {
          OutputStream _output = _request("_get_primaryKey", true);
          _input = _invoke(_output);
          // The primary key is typed Object, so it travels as a CORBA any, and readAny turns it
          // back into a Java value.
          return Util.readAny(_input);
        } catch (ApplicationException _ex) {
          _input = _ex.getInputStream();
          final String _id = _input.read_string();
          throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException _rx) {
          return getPrimaryKey();
        } finally {
          _releaseReply(_input);
        }
      } catch (SystemException _ex) {
        throw Util.mapSystemException(_ex);
      }
    }
  }

  public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
    if (Util.isLocal(this)) {
      try {
        final ServantObject _so = _servant_preinvoke("remove",
            javax.ejb.EJBObject.class);
        if (_so == null) {
          //local optimization failed, do it the normal way
          remove();
          return;
        }
        try {
          try {
            final javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
            _self.remove();
          } catch (final Throwable __ex) {
            final Throwable __exCopy = (Throwable) Util.copyObject(__ex, _orb());
            // remove declares RemoveException, so the copied instance is thrown as is instead of
            // being wrapped.
            if (__exCopy instanceof javax.ejb.RemoveException)
              throw (javax.ejb.RemoveException) __exCopy;
            throw Util.wrapException(__exCopy);
          }
          return;
        } finally {
          _servant_postinvoke(_so);
        }
      } catch (Throwable __ex) {
        throw rethrow(__ex);
      }
    } else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _input = null;
        try {
          OutputStream _output = _request("remove", true);
          // There is no result to read and the reply stream is not kept, so _input stays null for
          // _releaseReply.
          _invoke(_output);
          return;
        } catch (ApplicationException _ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          final String _id = _input.read_string();
          // Only the RemoveException ID is read back as its value type; any other ID is reported
          // as unexpected.
          if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
            throw (javax.ejb.RemoveException) _input
                .read_value(javax.ejb.RemoveException.class);
          } else {
            throw new java.rmi.UnexpectedException(_id);
          }
        } catch (RemarshalException _rx) {
          remove();
          return;
        } finally {
          _releaseReply(_input);
        }
      } catch (SystemException _ex) {
        throw Util.mapSystemException(_ex);
      }
    }
  }

  public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
    if (Util.isLocal(this)) {
      try {
        final ServantObject _so = _servant_preinvoke("_get_handle",
            javax.ejb.EJBObject.class);
        if (_so == null)
          //local optimization failed, do it the normal way
          return getHandle();
        try {
          javax.ejb.Handle __result = null;
          try {
            final javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
            __result = _self.getHandle();
            __result = (javax.ejb.Handle) Util.copyObject(__result, _orb());
          } catch (final Throwable __ex) {
            Throwable __exCopy = (Throwable) Util.copyObject(__ex, _orb());
            throw Util.wrapException(__exCopy);
          }
          return __result;
        } finally {
          _servant_postinvoke(_so);
        }
      } catch (Throwable __ex) {
        throw rethrow(__ex);
      }
    } else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _input = null;
        try {
          OutputStream _output = _request("_get_handle", true);
          _input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
          // Handle is an abstract interface, so read_abstract_interface can accept either an
          // object reference or a value.
          return (javax.ejb.Handle) _input
              .read_abstract_interface(javax.ejb.Handle.class);
        } catch (ApplicationException _ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          final String _id = _input.read_string();
          throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException _rx) {
          return getHandle();
        } finally {
          _releaseReply(_input);
        }
      } catch (SystemException _ex) {
        throw Util.mapSystemException(_ex);
      }
    }
  }

  public boolean isIdentical(javax.ejb.EJBObject arg0) throws java.rmi.RemoteException {
    if (Util.isLocal(this)) {
      try {
        final ServantObject _so = _servant_preinvoke("isIdentical",
            javax.ejb.EJBObject.class);
        if (_so == null)
          //local optimization failed, do it the normal way
          return isIdentical(arg0);
        try {
          boolean __result = false;
          try {
            // The argument is copied before the servant sees it, so the servant cannot alter the
            // caller's object.
            final javax.ejb.EJBObject arg0Copy = (javax.ejb.EJBObject) Util
                .copyObject(arg0, _orb());
            final javax.ejb.EJBObject _self = (javax.ejb.EJBObject) _so.servant;
            __result = _self.isIdentical(arg0Copy);
          } catch (final Throwable __ex) {
            Throwable __exCopy = (Throwable) Util.copyObject(__ex, _orb());
            throw Util.wrapException(__exCopy);
          }
          return __result;
        } finally {
          _servant_postinvoke(_so);
        }
      } catch (Throwable __ex) {
        throw rethrow(__ex);
      }
    } else {
      try {
        InputStream _input = null;
        try {
          OutputStream _output = _request("isIdentical", true);
          // The argument is written as a remote object reference because EJBObject is a remote
          // interface.
          Util.writeRemoteObject(_output, arg0);
          _input = _invoke(_output);
          return _input.read_boolean();
        } catch (ApplicationException _ex) {
          _input = _ex.getInputStream();
          final String _id = _input.read_string();
          throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException _rx) {
          return isIdentical(arg0);
        } finally {
          _releaseReply(_input);
        }
      } catch (SystemException _ex) {
        throw Util.mapSystemException(_ex);
      }
    }
  }

  public String getMessage() throws java.rmi.RemoteException {
    if (Util.isLocal(this)) {
      try {
        final ServantObject _so = _servant_preinvoke("_get_message",
            com.ibm.itsohello.bean.Hello.class);
        if (_so == null)
          //local optimization failed, do it the normal way
          return getMessage();
        try {
          String __result = null;
          try {
            final com.ibm.itsohello.bean.Hello _self = (com.ibm.itsohello.bean.Hello) _so.servant;
            // The String result is returned without a copy; Strings are immutable, so sharing one
            // is harmless.
            __result = _self.getMessage();
          } catch (final Throwable __ex) {
            Throwable __exCopy = (Throwable) Util.copyObject(__ex, _orb());
            throw Util.wrapException(__exCopy);
          }
          return __result;
        } finally {
          _servant_postinvoke(_so);
        }
      } catch (Throwable __ex) {
        throw rethrow(__ex);
      }
    } else {
      try {
        org.omg.CORBA_2_3.portable.InputStream _input = null;
        try {
          OutputStream _output = _request("_get_message", true);
          _input = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_output);
          // The String is marshalled as a value type, so it is read back with read_value.
          return (String) _input.read_value(java.lang.String.class);
        } catch (ApplicationException _ex) {
          _input = (org.omg.CORBA_2_3.portable.InputStream) _ex.getInputStream();
          final String _id = _input.read_string();
          throw new java.rmi.UnexpectedException(_id);
        } catch (RemarshalException _rx) {
          return getMessage();
        } finally {
          _releaseReply(_input);
        }
      } catch (SystemException _ex) {
        throw Util.mapSystemException(_ex);
      }
    }
  }

  // Rethrows any throwable unchanged without declaring its checked type
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so it checks nothing at runtime. At the call sites T
    // is inferred as RuntimeException, which lets checked throwables escape without being caught
    // or declared. The RuntimeException return type lets callers write throw rethrow(...), so the
    // compiler sees that branch end.
    throw (T) thrown;
  }
}
