/*
 * Answers numbered transactions on the ISessionProxy binder interface by calling the matching
 * method on the session held by SessionProxyImpl. Every handled case casts this to
 * SessionProxyImpl, so the dispatcher works only when the instance is one. Each case reads its
 * arguments from the request parcel, calls the session, and then writes the reply.
 */
package app.cast;

import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.internal.cast.f0_2;

import dynamic.ObjectWrapper;

// Dispatches ISessionProxy binder calls to the wrapped session.
public abstract class SessionProxyStub extends com.google.android.gms.internal.cast.x_2 {
    public SessionProxyStub() {
        // The descriptor names the binder interface this stub serves; callers must use the same
        // string.
        super("com.google.android.gms.cast.framework.ISessionProxy");
    }

    @Override
    public final boolean y(int i, Parcel parcel, Parcel parcel2) {
        // Codes 1 to 9 are handled and any other returns false, marking the transaction as not
        // handled. Each handled case writes the no-exception marker before any result, which is
        // the reply layout Parcel readers expect.
        switch (i) {
            case 1:
                SessionProxyImpl proxy = (SessionProxyImpl)this;
                // The reply carries the session wrapped in an ObjectWrapper, not the session
                // itself.
                ObjectWrapper objectWrapper = new ObjectWrapper<>(proxy.session);
                parcel2.writeNoException();
                f0_2.d(parcel2, objectWrapper);
                return true;
            case 2:
                Bundle bundle = (Bundle) f0_2.a(parcel, Bundle.CREATOR);
                f0_2.b(parcel);
                proxy = (SessionProxyImpl)this;
                proxy.session.start(bundle);
                parcel2.writeNoException();
                return true;
            case 3:
                bundle = (Bundle) f0_2.a(parcel, Bundle.CREATOR);
                f0_2.b(parcel);
                proxy = (SessionProxyImpl)this;
                proxy.session.resume(bundle);
                parcel2.writeNoException();
                return true;
            case 4:
                int n = f0_2.a;
                // The flag arrives as an int: any nonzero value, such as 1 or -1, ends the session
                // with true, and only 0 gives false.
                boolean flag = parcel.readInt() != 0;
                f0_2.b(parcel);
                proxy = (SessionProxyImpl)this;
                proxy.session.end(flag);
                parcel2.writeNoException();
                return true;
            case 5:
                proxy = (SessionProxyImpl)this;
                long remaining = proxy.session.getRemainingTimeMillis();
                parcel2.writeNoException();
                // The remaining time follows the no-exception marker as a long.
                parcel2.writeLong(remaining);
                return true;
            case 6:
                parcel2.writeNoException();
                // A fixed constant, independent of the session.
                parcel2.writeInt(12451000);
                return true;
            case 7:
                bundle = (Bundle) f0_2.a(parcel, Bundle.CREATOR);
                f0_2.b(parcel);
                proxy = (SessionProxyImpl)this;
                proxy.session.onStarting(bundle);
                parcel2.writeNoException();
                return true;
            case 8:
                bundle = (Bundle) f0_2.a(parcel, Bundle.CREATOR);
                f0_2.b(parcel);
                proxy = (SessionProxyImpl)this;
                proxy.session.onResuming(bundle);
                parcel2.writeNoException();
                return true;
            case 9:
                bundle = (Bundle) f0_2.a(parcel, Bundle.CREATOR);
                f0_2.b(parcel);
                proxy = (SessionProxyImpl)this;
                proxy.session.update(bundle);
                parcel2.writeNoException();
                return true;
            default:
                return false;
        }

    }
}
