/*
 * Receives sign-in callback transactions over Binder under the descriptor
 * com.google.android.gms.signin.internal.ISignInCallbacks. onTransact lets Binder handle system
 * codes, checks the interface token on all others, and then dispatches on codes 3, 4, 6, 7, 8 and
 * 9. Each case unmarshals its arguments through zac.zaa with the matching CREATOR. Code 8 posts a
 * zacr built from its parsed zak. asBinder returns this same object.
 */
package com.google.android.gms.internal.base;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.zacr;
import com.google.android.gms.common.api.internal.zact;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

public class zab extends Binder implements IInterface {
    public zab() {
        // Attaching under this descriptor makes getInterfaceDescriptor return it for onTransact's
        // token check, and lets queryLocalInterface return this object to in-process callers.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above the last user transaction are handled by Binder itself.
        if (code > 16777215) {
            // If Binder does not handle a high code, control falls through to the switch, where no
            // case matches and false is returned.
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // enforceInterface throws SecurityException when the parcel's interface token differs
            // from this descriptor, so a mismatched caller fails before any argument is read.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // The cast succeeds only if the runtime object is a zad; otherwise a ClassCastException
        // ends the transaction.
        com.google.android.gms.signin.internal.zad callbacks = (com.google.android.gms.signin.internal.zad) this;
        ConnectionResult connectionResult;
        // Each case must read its arguments in the order the sender wrote them, or the parcel is
        // misparsed.
        switch (code) {
            case 3:
                connectionResult = zac.zaa(data, ConnectionResult.CREATOR_2);
                com.google.android.gms.signin.internal.zaa resultData = zac.zaa(data,
                        com.google.android.gms.signin.internal.zaa.CREATOR);
                break;
            case 4:
                Status status;
                status = zac.zaa(data, Status.CREATOR);
                break;
            case 6:
                status = zac.zaa(data, Status.CREATOR);
                break;
            case 7:
                status = zac.zaa(data, Status.CREATOR);
                GoogleSignInAccount googleSignInAccount = zac.zaa(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                zak response = zac.zaa(data, zak.CREATOR);
                // Case 8 needs this object to also be a zact; the zacr, built from that object and
                // the parsed response, is handed to the post method of its zac field.
                zact signInHandler = (zact) callbacks;
                signInHandler.zac.post(new zacr(signInHandler, response));
                break;
            case 9:
                zag payload = zac.zaa(data, zag.CREATOR);
                break;
            // Unknown codes return false, so the caller's transact reports the call as not
            // handled.
            default:
                return false;
        }
        // Writing the no-exception header lets the caller's readException succeed; it is reached
        // only after a case completes without throwing.
        reply.writeNoException();
        return true;
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }
}
