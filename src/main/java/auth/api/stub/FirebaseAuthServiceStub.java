package auth.api.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import auth.MultiModeHandler;
import checks.Checks;
import client.AuthApiClient;
import ops.CredentialTask;
import ops.FederatedListTask;
import ops.LookupPayload;

import java.util.Objects;

/**
 * Base stub implementation of FirebaseAuthService.
 */
public abstract class FirebaseAuthServiceStub extends BinderStub implements AuthServiceInterface {

    /**
     * Every handled code below casts this to AuthServiceImpl. A subclass that is not an
     * AuthServiceImpl compiles, but throws ClassCastException on its first handled call.
     */
    public FirebaseAuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Each case reads one parcelable and then one strong binder, in that order, which must match
     * the order the caller wrote them. The work is handed off and answered through the callback
     * binder; the reply only ever carries "no exception". Codes 110, 118, 125 and anything outside
     * 101 to 135 fall to default. Exceptions from the checks leave this method before the reply is
     * written.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // This is declared once for all cases and starts null. A case that reads a null binder
        // leaves it null, which is sound because only one case runs per call.
        AuthCallbacks authCallbacks = null;
        switch (code) {
            // Cases that call an AuthServiceImpl method directly, such as 101, 103, 108, 111, 112,
            // 123, 124 and 129, do no checks here. A null request or null callbacks reach that
            // method as is.
            case 101: {
                SignUpRequest request = ParcelUtils.readParcelable(data, SignUpRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    // For a callback in this process, queryLocalInterface returns the object
                    // itself, so calls skip marshalling. From another process it gives null or a
                    // non-matching object, and instanceof sends both to the proxy branch.
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).signUp(request, authCallbacks);
                break;
            }
            case 102: {
                EmailCredentialRequest emailCredentialRequest = ParcelUtils.readParcelable(data, EmailCredentialRequest.CREATOR);
                IBinder callbackBinder2 = data.readStrongBinder();
                if (callbackBinder2 != null) {
                    IInterface queried2 = callbackBinder2.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried2 instanceof AuthCallbacks ? (AuthCallbacks) queried2 : new AuthCallbacksProxy(callbackBinder2);
                }
                // Most cases follow this order: require the request, check its fields, require the
                // callbacks, wrap them, then hand off. A failing requireNonNull throws before any
                // work is queued or sent.
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(emailCredentialRequest, "null reference");
                // Only primary is checked. Secondary goes into MultiModeHandler unchecked and may
                // be null.
                Checks.checkString(emailCredentialRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                MultiModeHandler multiModeHandler = new MultiModeHandler(emailCredentialRequest.primary, emailCredentialRequest.secondary);
                AuthHandler authHandler = serviceImpl.handler;
                // The value of the static sessionFlag at this moment is what the wrapper receives.
                // Every case builds its wrapper the same way.
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                ((AuthApiClient) authHandler.client).resolveMode(multiModeHandler, new ResultDispatcher(authHandler, callbackWrapper, 2));
                break;
            }
            case 103: {
                PhoneRequest phoneRequest = ParcelUtils.readParcelable(data, PhoneRequest.CREATOR);
                IBinder callbackBinder3 = data.readStrongBinder();
                if (callbackBinder3 != null) {
                    IInterface queried3 = callbackBinder3.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried3 instanceof AuthCallbacks ? (AuthCallbacks) queried3 : new AuthCallbacksProxy(callbackBinder3);
                }
                ((AuthServiceImpl) this).signInWithPhone(phoneRequest, authCallbacks);
                break;
            }
            case 104: {
                TokenRequest tokenRequest = ParcelUtils.readParcelable(data, TokenRequest.CREATOR);
                IBinder callbackBinder4 = data.readStrongBinder();
                if (callbackBinder4 == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried4 = callbackBinder4.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried4 instanceof AuthCallbacks ? (AuthCallbacks) queried4 : new AuthCallbacksProxy(callbackBinder4);
                }
                AuthServiceImpl serviceImpl2 = (AuthServiceImpl) this;
                Objects.requireNonNull(tokenRequest, "null reference");
                // In this request secondary is the string and primary is a Credential, the reverse
                // of the field roles in most other cases.
                Checks.checkString(tokenRequest.secondary);
                Checks.checkNotNull(tokenRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler2 = serviceImpl2.handler;
                String secondaryValue = tokenRequest.secondary;
                credentials.Credential credential = tokenRequest.primary;
                CallbackWrapper callbackWrapper2 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler2);
                Checks.checkString(secondaryValue);
                Objects.requireNonNull(credential, "null reference");
                // Secondary is the key handed to execute; the credential only travels inside the
                // task.
                authHandler2.execute(secondaryValue, new CredentialTask(authHandler2, credential, callbackWrapper2, null));
                break;
            }
            case 105: {
                EmailRequest emailRequest = ParcelUtils.readParcelable(data, EmailRequest.CREATOR);
                IBinder callbackBinder5 = data.readStrongBinder();
                if (callbackBinder5 != null) {
                    IInterface queried5 = callbackBinder5.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried5 instanceof AuthCallbacks ? (AuthCallbacks) queried5 : new AuthCallbacksProxy(callbackBinder5);
                }
                AuthServiceImpl serviceImpl3 = (AuthServiceImpl) this;
                Objects.requireNonNull(emailRequest, "null reference");
                Checks.checkString(emailRequest.primary);
                Checks.checkString(emailRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler3 = serviceImpl3.handler;
                String primaryValue = emailRequest.primary;
                String secondaryValue = emailRequest.secondary;
                CallbackWrapper callbackWrapper3 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler3);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // Primary keys the execute call and secondary goes into the task, the same split
                // code 106 uses.
                authHandler3.execute(primaryValue, new tasks.EmailTask(authHandler3, secondaryValue, callbackWrapper3, 9));
                break;
            }
            case 106: {
                PasswordRequest passwordRequest = ParcelUtils.readParcelable(data, PasswordRequest.CREATOR);
                IBinder callbackBinder6 = data.readStrongBinder();
                if (callbackBinder6 != null) {
                    IInterface queried6 = callbackBinder6.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried6 instanceof AuthCallbacks ? (AuthCallbacks) queried6 : new AuthCallbacksProxy(callbackBinder6);
                }
                AuthServiceImpl serviceImpl4 = (AuthServiceImpl) this;
                Objects.requireNonNull(passwordRequest, "null reference");
                Checks.checkString(passwordRequest.primary);
                Checks.checkString(passwordRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler4 = serviceImpl4.handler;
                String primaryValue = passwordRequest.primary;
                String secondaryValue = passwordRequest.secondary;
                CallbackWrapper callbackWrapper4 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler4);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // PasswordTask also has an overload that takes an OAuth payload, and code 132 uses
                // that one.
                authHandler4.execute(primaryValue, new auth.PasswordTask(authHandler4, secondaryValue, callbackWrapper4, 7));
                break;
            }
            case 107: {
                NamedRequest namedRequest = ParcelUtils.readParcelable(data, NamedRequest.CREATOR);
                IBinder callbackBinder7 = data.readStrongBinder();
                if (callbackBinder7 != null) {
                    IInterface queried7 = callbackBinder7.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried7 instanceof AuthCallbacks ? (AuthCallbacks) queried7 : new AuthCallbacksProxy(callbackBinder7);
                }
                AuthServiceImpl serviceImpl5 = (AuthServiceImpl) this;
                Objects.requireNonNull(namedRequest, "null reference");
                Checks.checkString(namedRequest.primary);
                Checks.checkString(namedRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler5 = serviceImpl5.handler;
                String primaryValue = namedRequest.primary;
                String secondaryValue = namedRequest.secondary;
                String tertiaryValue = namedRequest.tertiary;
                CallbackWrapper callbackWrapper5 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler5);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // Tertiary is passed on unchecked and may be null. Code 116 builds a one-argument
                // CredentialRequest for the same sendCredential call.
                CredentialRequest credentialRequest = new CredentialRequest(primaryValue, secondaryValue, tertiaryValue);
                ((AuthApiClient) authHandler5.client).sendCredential(credentialRequest, new FetchCallback(authHandler5, callbackWrapper5, 0));
                break;
            }
            case 108: {
                SessionRequest sessionRequest = ParcelUtils.readParcelable(data, SessionRequest.CREATOR);
                IBinder callbackBinder8 = data.readStrongBinder();
                if (callbackBinder8 != null) {
                    IInterface queried8 = callbackBinder8.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried8 instanceof AuthCallbacks ? (AuthCallbacks) queried8 : new AuthCallbacksProxy(callbackBinder8);
                }
                ((AuthServiceImpl) this).verifySession(sessionRequest, authCallbacks);
                break;
            }
            // This case has no requireNonNull on the callbacks, so a null binder still produces a
            // CallbackWrapper around null.
            case 109: {
                ProfileRequest profileRequest = ParcelUtils.readParcelable(data, ProfileRequest.CREATOR);
                IBinder callbackBinder9 = data.readStrongBinder();
                if (callbackBinder9 == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried9 = callbackBinder9.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried9 instanceof AuthCallbacks ? (AuthCallbacks) queried9 : new AuthCallbacksProxy(callbackBinder9);
                }
                AuthServiceImpl serviceImpl6 = (AuthServiceImpl) this;
                Objects.requireNonNull(profileRequest, "null reference");
                Checks.checkString(profileRequest.primary);
                AuthHandler authHandler6 = serviceImpl6.handler;
                String primaryValue = profileRequest.primary;
                String secondaryValue = profileRequest.secondary;
                CallbackWrapper callbackWrapper6 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler6);
                // This uses the two-argument CredentialRequest. Secondary is never checked and may
                // be null.
                Checks.checkString(primaryValue);
                ((AuthApiClient) authHandler6.client).updateProfile(new CredentialRequest(primaryValue, secondaryValue), new profile.ProfileCallback(authHandler6, callbackWrapper6, 23, null));
                break;
            }
            case 111: {
                DeleteRequest deleteRequest = ParcelUtils.readParcelable(data, DeleteRequest.CREATOR);
                IBinder callbackBinder10 = data.readStrongBinder();
                if (callbackBinder10 != null) {
                    IInterface queried10 = callbackBinder10.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried10 instanceof AuthCallbacks ? (AuthCallbacks) queried10 : new AuthCallbacksProxy(callbackBinder10);
                }
                ((AuthServiceImpl) this).deleteAccount(deleteRequest, authCallbacks);
                break;
            }
            case 112: {
                LinkRequest linkRequest = ParcelUtils.readParcelable(data, LinkRequest.CREATOR);
                IBinder callbackBinder11 = data.readStrongBinder();
                if (callbackBinder11 != null) {
                    IInterface queried11 = callbackBinder11.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried11 instanceof AuthCallbacks ? (AuthCallbacks) queried11 : new AuthCallbacksProxy(callbackBinder11);
                }
                ((AuthServiceImpl) this).linkAccount(linkRequest, authCallbacks);
                break;
            }
            case 113: {
                ResetRequest resetRequest = ParcelUtils.readParcelable(data, ResetRequest.CREATOR);
                IBinder callbackBinder12 = data.readStrongBinder();
                if (callbackBinder12 != null) {
                    IInterface queried12 = callbackBinder12.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried12 instanceof AuthCallbacks ? (AuthCallbacks) queried12 : new AuthCallbacksProxy(callbackBinder12);
                }
                AuthServiceImpl serviceImpl7 = (AuthServiceImpl) this;
                Objects.requireNonNull(resetRequest, "null reference");
                Checks.checkString(resetRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler7 = serviceImpl7.handler;
                String primaryValue = resetRequest.primary;
                CallbackWrapper callbackWrapper7 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler7);
                Checks.checkString(primaryValue);
                // Codes 113 and 115 share AccountTask and differ only in its last argument, 0 here
                // and 1 there.
                authHandler7.execute(primaryValue, new AccountTask(authHandler7, callbackWrapper7, 0));
                break;
            }
            case 114: {
                UpdateRequest updateRequest = ParcelUtils.readParcelable(data, UpdateRequest.CREATOR);
                IBinder callbackBinder13 = data.readStrongBinder();
                if (callbackBinder13 != null) {
                    IInterface queried13 = callbackBinder13.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried13 instanceof AuthCallbacks ? (AuthCallbacks) queried13 : new AuthCallbacksProxy(callbackBinder13);
                }
                AuthServiceImpl serviceImpl8 = (AuthServiceImpl) this;
                Objects.requireNonNull(updateRequest, "null reference");
                Checks.checkString(updateRequest.primary);
                Checks.checkString(updateRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler8 = serviceImpl8.handler;
                String primaryValue = updateRequest.primary;
                String secondaryValue = updateRequest.secondary;
                CallbackWrapper callbackWrapper8 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler8);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // Unlike codes 105 and 106, the key handed to execute here is secondary, and
                // primary travels inside the task. Swapping them changes which value keys the
                // work.
                authHandler8.execute(secondaryValue, new update.UpdateTask(authHandler8, primaryValue, callbackWrapper8));
                break;
            }
            case 115: {
                VerifyRequest verifyRequest = ParcelUtils.readParcelable(data, VerifyRequest.CREATOR);
                IBinder callbackBinder14 = data.readStrongBinder();
                if (callbackBinder14 != null) {
                    IInterface queried14 = callbackBinder14.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried14 instanceof AuthCallbacks ? (AuthCallbacks) queried14 : new AuthCallbacksProxy(callbackBinder14);
                }
                AuthServiceImpl serviceImpl9 = (AuthServiceImpl) this;
                Objects.requireNonNull(verifyRequest, "null reference");
                Checks.checkString(verifyRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler9 = serviceImpl9.handler;
                String primaryValue = verifyRequest.primary;
                CallbackWrapper callbackWrapper9 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler9);
                Checks.checkString(primaryValue);
                authHandler9.execute(primaryValue, new AccountTask(authHandler9, callbackWrapper9, 1));
                break;
            }
            case 116: {
                ConfirmRequest confirmRequest = ParcelUtils.readParcelable(data, ConfirmRequest.CREATOR);
                IBinder callbackBinder15 = data.readStrongBinder();
                if (callbackBinder15 != null) {
                    IInterface queried15 = callbackBinder15.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried15 instanceof AuthCallbacks ? (AuthCallbacks) queried15 : new AuthCallbacksProxy(callbackBinder15);
                }
                AuthServiceImpl serviceImpl10 = (AuthServiceImpl) this;
                Objects.requireNonNull(confirmRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler10 = serviceImpl10.handler;
                // Primary is never checked for this code, so a null or empty value goes straight
                // into CredentialRequest.
                String primaryValue = confirmRequest.primary;
                CallbackWrapper callbackWrapper10 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler10);
                // This shares sendCredential and FetchCallback with code 107, but passes 1 instead
                // of 0 as the last FetchCallback argument.
                CredentialRequest credentialRequest2 = new CredentialRequest(primaryValue);
                ((AuthApiClient) authHandler10.client).sendCredential(credentialRequest2, new FetchCallback(authHandler10, callbackWrapper10, 1));
                break;
            }
            case 117: {
                SendCodeRequest sendCodeRequest = ParcelUtils.readParcelable(data, SendCodeRequest.CREATOR);
                IBinder callbackBinder16 = data.readStrongBinder();
                if (callbackBinder16 == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried16 = callbackBinder16.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried16 instanceof AuthCallbacks ? (AuthCallbacks) queried16 : new AuthCallbacksProxy(callbackBinder16);
                }
                AuthServiceImpl serviceImpl11 = (AuthServiceImpl) this;
                Objects.requireNonNull(sendCodeRequest, "null reference");
                Checks.checkString(sendCodeRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler11 = serviceImpl11.handler;
                String primaryValue = sendCodeRequest.primary;
                CallbackWrapper callbackWrapper11 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler11);
                Checks.checkString(primaryValue);
                // The task gets no field of the request besides the key, which is the checked
                // primary.
                authHandler11.execute(primaryValue, new codes.SendCodeTask(authHandler11, callbackWrapper11, 11, null));
                break;
            }
            case 119: {
                ActionRequest actionRequest = ParcelUtils.readParcelable(data, ActionRequest.CREATOR);
                IBinder callbackBinder17 = data.readStrongBinder();
                if (callbackBinder17 == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried17 = callbackBinder17.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried17 instanceof AuthCallbacks ? (AuthCallbacks) queried17 : new AuthCallbacksProxy(callbackBinder17);
                }
                AuthServiceImpl serviceImpl12 = (AuthServiceImpl) this;
                Objects.requireNonNull(actionRequest, "null reference");
                Checks.checkString(actionRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler12 = serviceImpl12.handler;
                String primaryValue = actionRequest.primary;
                String secondaryValue = actionRequest.secondary;
                CallbackWrapper callbackWrapper12 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler12);
                Checks.checkString(primaryValue);
                // This is built with null as its middle argument, while code 121 fills that slot
                // with secondary. Both go to sendAction, but each takes a different result
                // callback.
                androidx.fragment.app.h0_2 actionCodeRequest = new androidx.fragment.app.h0_2(primaryValue, null, secondaryValue);
                ((AuthApiClient) authHandler12.client).sendAction(actionCodeRequest, new actions.ActionCallback(callbackWrapper12));
                break;
            }
            case 120: {
                LookupRequest lookupRequest = ParcelUtils.readParcelable(data, LookupRequest.CREATOR);
                IBinder callbackBinder18 = data.readStrongBinder();
                if (callbackBinder18 != null) {
                    IInterface queried18 = callbackBinder18.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried18 instanceof AuthCallbacks ? (AuthCallbacks) queried18 : new AuthCallbacksProxy(callbackBinder18);
                }
                AuthServiceImpl serviceImpl13 = (AuthServiceImpl) this;
                Objects.requireNonNull(lookupRequest, "null reference");
                Checks.checkString(lookupRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler13 = serviceImpl13.handler;
                String primaryValue = lookupRequest.primary;
                String secondaryValue = lookupRequest.secondary;
                CallbackWrapper callbackWrapper13 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler13);
                Checks.checkString(primaryValue);
                // The payload fields are assigned after construction. Secondary is copied as is
                // and may be null.
                LookupPayload lookupPayload = new LookupPayload();
                Checks.checkString(primaryValue);
                lookupPayload.primary = primaryValue;
                lookupPayload.secondary = secondaryValue;
                ((AuthApiClient) authHandler13.client).lookup(lookupPayload, new lookups.LookupTask(authHandler13, callbackWrapper13, 15));
                break;
            }
            case 121: {
                FederatedRequest federatedRequest = ParcelUtils.readParcelable(data, FederatedRequest.CREATOR);
                IBinder callbackBinder19 = data.readStrongBinder();
                if (callbackBinder19 != null) {
                    IInterface queried19 = callbackBinder19.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried19 instanceof AuthCallbacks ? (AuthCallbacks) queried19 : new AuthCallbacksProxy(callbackBinder19);
                }
                AuthServiceImpl serviceImpl14 = (AuthServiceImpl) this;
                Objects.requireNonNull(federatedRequest, "null reference");
                Checks.checkString(federatedRequest.primary);
                Checks.checkString(federatedRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler14 = serviceImpl14.handler;
                String primaryValue = federatedRequest.primary;
                String secondaryValue = federatedRequest.secondary;
                String tertiaryValue = federatedRequest.tertiary;
                CallbackWrapper callbackWrapper14 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler14);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                androidx.fragment.app.h0_2 federatedAction = new androidx.fragment.app.h0_2(primaryValue, secondaryValue, tertiaryValue);
                ((AuthApiClient) authHandler14.client).sendAction(federatedAction, new holders.ValueHolder(callbackWrapper14));
                break;
            }
            case 122: {
                TokenAuthRequest tokenAuthRequest = ParcelUtils.readParcelable(data, TokenAuthRequest.CREATOR);
                IBinder callbackBinder20 = data.readStrongBinder();
                if (callbackBinder20 != null) {
                    IInterface queried20 = callbackBinder20.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried20 instanceof AuthCallbacks ? (AuthCallbacks) queried20 : new AuthCallbacksProxy(callbackBinder20);
                }
                AuthServiceImpl serviceImpl15 = (AuthServiceImpl) this;
                Objects.requireNonNull(authCallbacks, "null reference");
                Objects.requireNonNull(tokenAuthRequest, "null reference");
                // The key for the pending-request table is this nested payload's primary, not a
                // field of the outer request. The nested payload must be non-null before the key
                // can be read.
                TokenAuthPayload tokenAuthPayload = tokenAuthRequest.primary;
                Objects.requireNonNull(tokenAuthPayload, "null reference");
                String primaryValue = tokenAuthPayload.primary;
                CallbackWrapper callbackWrapper15 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                // A request for this key is already pending: attach to it unless a restart is asked for
                if (serviceImpl15.tokenStore.isPending(primaryValue)) {
                    if (!tokenAuthPayload.restart) {
                        serviceImpl15.tokenStore.attach(callbackWrapper15, primaryValue);
                        // This break leaves the whole switch, not just the if, so no client call
                        // is made for an attached caller, yet the reply below is still written and
                        // the transaction reports success.
                        break;
                    }
                    // With restart set, the existing entry is removed and the flow continues as if
                    // nothing were pending, ending in a new client call below.
                    serviceImpl15.tokenStore.remove(primaryValue);
                }
                long timeout = tokenAuthPayload.timeout;
                boolean flag = tokenAuthPayload.flag;
                // shouldAttachHolder looks only at timeout and flag. When it returns false, the
                // payload's holder field is left untouched.
                if (AuthServiceImpl.shouldAttachHolder(timeout, flag)) {
                    // The snapshot is taken before this request is registered on the next step, so
                    // the two calls must keep this order.
                    tokenAuthPayload.holder = new holders.ValueHolder(serviceImpl15.tokenStore.snapshot());
                }
                // Registration uses the same key that isPending was asked about above, and it
                // happens before the client call is issued. A restart therefore always leaves
                // exactly one fresh entry for the key at this point.
                serviceImpl15.tokenStore.register(primaryValue, callbackWrapper15, timeout, flag);
                AuthHandler authHandler15 = serviceImpl15.handler;
                TokenStore tokenStore = serviceImpl15.tokenStore;
                // The dispatcher is given the same key that was registered above, along with this
                // call's wrapper.
                TokenDispatcher tokenDispatcher = new TokenDispatcher(tokenStore, callbackWrapper15, primaryValue);
                Objects.requireNonNull(authHandler15);
                // The key is only checked here, after it has already been used for the pending
                // lookup and the registration.
                Checks.checkString(tokenAuthPayload.primary);
                ((AuthApiClient) authHandler15.client).refreshToken(tokenAuthPayload, new TokenResultCallback(tokenDispatcher, 0));
                break;
            }
            case 123: {
                ReauthRequest reauthRequest = ParcelUtils.readParcelable(data, ReauthRequest.CREATOR);
                IBinder callbackBinder21 = data.readStrongBinder();
                if (callbackBinder21 != null) {
                    IInterface queried21 = callbackBinder21.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried21 instanceof AuthCallbacks ? (AuthCallbacks) queried21 : new AuthCallbacksProxy(callbackBinder21);
                }
                ((AuthServiceImpl) this).reauthenticate(reauthRequest, authCallbacks);
                break;
            }
            case 124: {
                RevokeRequest revokeRequest = ParcelUtils.readParcelable(data, RevokeRequest.CREATOR);
                IBinder callbackBinder22 = data.readStrongBinder();
                if (callbackBinder22 != null) {
                    IInterface queried22 = callbackBinder22.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried22 instanceof AuthCallbacks ? (AuthCallbacks) queried22 : new AuthCallbacksProxy(callbackBinder22);
                }
                ((AuthServiceImpl) this).revokeToken(revokeRequest, authCallbacks);
                break;
            }
            case 126: {
                ProviderRequest providerRequest = ParcelUtils.readParcelable(data, ProviderRequest.CREATOR);
                IBinder callbackBinder23 = data.readStrongBinder();
                if (callbackBinder23 != null) {
                    IInterface queried23 = callbackBinder23.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried23 instanceof AuthCallbacks ? (AuthCallbacks) queried23 : new AuthCallbacksProxy(callbackBinder23);
                }
                AuthServiceImpl serviceImpl16 = (AuthServiceImpl) this;
                Objects.requireNonNull(providerRequest, "null reference");
                Checks.checkString(providerRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler16 = serviceImpl16.handler;
                String primaryValue = providerRequest.primary;
                credentials.CodeSettings codeSettings = providerRequest.secondary;
                CallbackWrapper callbackWrapper16 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler16);
                Checks.checkString(primaryValue);
                // Without code settings, the request keeps whatever settings the ProvisionRequest
                // constructor gave it.
                ProvisionRequest provisionRequest = new ProvisionRequest(4);
                Checks.checkString(primaryValue);
                provisionRequest.token = primaryValue;
                if (codeSettings != null) {
                    provisionRequest.settings = codeSettings;
                }
                // Like code 135, this goes through the handler's provision method rather than
                // calling the client directly.
                authHandler16.provision(provisionRequest, callbackWrapper16);
                break;
            }
            case 127: {
                ListRequest listRequest = ParcelUtils.readParcelable(data, ListRequest.CREATOR);
                IBinder callbackBinder24 = data.readStrongBinder();
                if (callbackBinder24 != null) {
                    IInterface queried24 = callbackBinder24.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried24 instanceof AuthCallbacks ? (AuthCallbacks) queried24 : new AuthCallbacksProxy(callbackBinder24);
                }
                AuthServiceImpl serviceImpl17 = (AuthServiceImpl) this;
                Objects.requireNonNull(listRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler17 = serviceImpl17.handler;
                // Primary goes to listProviders unchecked and may be null.
                String primaryValue = listRequest.primary;
                CallbackWrapper callbackWrapper17 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler17);
                ((AuthApiClient) authHandler17.client).listProviders(primaryValue, new ListCallback(callbackWrapper17));
                break;
            }
            case 128: {
                FetchRequest fetchRequest = ParcelUtils.readParcelable(data, FetchRequest.CREATOR);
                IBinder callbackBinder25 = data.readStrongBinder();
                if (callbackBinder25 != null) {
                    IInterface queried25 = callbackBinder25.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried25 instanceof AuthCallbacks ? (AuthCallbacks) queried25 : new AuthCallbacksProxy(callbackBinder25);
                }
                AuthServiceImpl serviceImpl18 = (AuthServiceImpl) this;
                Objects.requireNonNull(fetchRequest, "null reference");
                Checks.checkString(fetchRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler18 = serviceImpl18.handler;
                String primaryValue = fetchRequest.primary;
                credentials.CodeSettings codeSettings = fetchRequest.secondary;
                String tertiaryValue = fetchRequest.tertiary;
                CallbackWrapper callbackWrapper18 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler18);
                Checks.checkString(primaryValue);
                // Secondary must be non-null. Its requestType is read with no check, so a missing
                // value throws NullPointerException here, after the callback check has already
                // passed.
                ProvisionRequest fetchProvisionRequest = new ProvisionRequest(codeSettings.requestType);
                Checks.checkString(primaryValue);
                fetchProvisionRequest.target = primaryValue;
                fetchProvisionRequest.settings = codeSettings;
                // Tertiary is copied as is and may be null.
                fetchProvisionRequest.extra = tertiaryValue;
                ((AuthApiClient) authHandler18.client).fetchProviders(fetchProvisionRequest, new fetch.FetchProvidersCallback(callbackWrapper18));
                break;
            }
            case 129: {
                ImportRequest importRequest = ParcelUtils.readParcelable(data, ImportRequest.CREATOR);
                IBinder callbackBinder26 = data.readStrongBinder();
                if (callbackBinder26 != null) {
                    IInterface queried26 = callbackBinder26.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried26 instanceof AuthCallbacks ? (AuthCallbacks) queried26 : new AuthCallbacksProxy(callbackBinder26);
                }
                ((AuthServiceImpl) this).importAccount(importRequest, authCallbacks);
                break;
            }
            case 130: {
                SignInRequest signInRequest = ParcelUtils.readParcelable(data, SignInRequest.CREATOR);
                IBinder callbackBinder27 = data.readStrongBinder();
                if (callbackBinder27 != null) {
                    IInterface queried27 = callbackBinder27.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried27 instanceof AuthCallbacks ? (AuthCallbacks) queried27 : new AuthCallbacksProxy(callbackBinder27);
                }
                AuthServiceImpl serviceImpl19 = (AuthServiceImpl) this;
                Objects.requireNonNull(signInRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                // For code 130 the pending-table key is secondary, not primary. It reaches
                // isPending before it is checked further down.
                String secondaryValue = signInRequest.secondary;
                CallbackWrapper callbackWrapper19 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                if (serviceImpl19.tokenStore.isPending(secondaryValue)) {
                    if (!signInRequest.restart) {
                        serviceImpl19.tokenStore.attach(callbackWrapper19, secondaryValue);
                        break;
                    }
                    serviceImpl19.tokenStore.remove(secondaryValue);
                }
                long timeout = signInRequest.timeout;
                boolean flag = signInRequest.flag;
                String primaryValue = signInRequest.primary;
                Checks.checkString(signInRequest.secondary);
                // The argument order here is primary, secondary, tertiary, note, detail. Only
                // secondary has been checked, so the other fields may be null.
                SignInPayload signInPayload = new SignInPayload(primaryValue, signInRequest.secondary, signInRequest.tertiary, signInRequest.note, signInRequest.detail);
                if (AuthServiceImpl.shouldAttachHolder(timeout, flag)) {
                    signInPayload.holder = new holders.ValueHolder(serviceImpl19.tokenStore.snapshot());
                }
                serviceImpl19.tokenStore.register(secondaryValue, callbackWrapper19, timeout, flag);
                AuthHandler authHandler19 = serviceImpl19.handler;
                TokenStore tokenStore2 = serviceImpl19.tokenStore;
                TokenDispatcher tokenDispatcher2 = new TokenDispatcher(tokenStore2, callbackWrapper19, secondaryValue);
                // This uses the same TokenResultCallback type as code 122, with 1 instead of 0.
                Objects.requireNonNull(authHandler19);
                ((AuthApiClient) authHandler19.client).signIn(signInPayload, new TokenResultCallback(tokenDispatcher2, 1));
                break;
            }
            case 131: {
                FederatedListRequest federatedListRequest = ParcelUtils.readParcelable(data, FederatedListRequest.CREATOR);
                IBinder callbackBinder28 = data.readStrongBinder();
                if (callbackBinder28 != null) {
                    IInterface queried28 = callbackBinder28.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried28 instanceof AuthCallbacks ? (AuthCallbacks) queried28 : new AuthCallbacksProxy(callbackBinder28);
                }
                AuthServiceImpl serviceImpl20 = (AuthServiceImpl) this;
                Objects.requireNonNull(federatedListRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler20 = serviceImpl20.handler;
                String primaryValue = federatedListRequest.primary;
                String secondaryValue = federatedListRequest.secondary;
                CallbackWrapper callbackWrapper20 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler20);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // Primary keys the execute call and secondary travels inside FederatedListTask.
                authHandler20.execute(primaryValue, new FederatedListTask(authHandler20, secondaryValue, callbackWrapper20));
                break;
            }
            case 132: {
                OAuthRequest oAuthRequest = ParcelUtils.readParcelable(data, OAuthRequest.CREATOR);
                IBinder callbackBinder29 = data.readStrongBinder();
                if (callbackBinder29 != null) {
                    IInterface queried29 = callbackBinder29.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried29 instanceof AuthCallbacks ? (AuthCallbacks) queried29 : new AuthCallbacksProxy(callbackBinder29);
                }
                AuthServiceImpl serviceImpl21 = (AuthServiceImpl) this;
                Objects.requireNonNull(oAuthRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler21 = serviceImpl21.handler;
                String secondaryValue = oAuthRequest.secondary;
                // The provider must be non-null, since both of its fields are read directly. The
                // execute key, secondary, is not checked.
                Checks.checkString(oAuthRequest.provider.secondary);
                Checks.checkString(oAuthRequest.provider.primary);
                oauth.OAuthPayload oAuthPayload = new oauth.OAuthPayload(oAuthRequest.secondary, oAuthRequest.provider.primary, oAuthRequest.provider.secondary, oAuthRequest.tertiary);
                CallbackWrapper callbackWrapper21 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler21);
                // Secondary keys the execute call and also appears as the payload's first
                // argument.
                authHandler21.execute(secondaryValue, new auth.PasswordTask(authHandler21, oAuthPayload, callbackWrapper21));
                break;
            }
            case 133: {
                MultiFactorRequest multiFactorRequest = ParcelUtils.readParcelable(data, MultiFactorRequest.CREATOR);
                IBinder callbackBinder30 = data.readStrongBinder();
                if (callbackBinder30 != null) {
                    IInterface queried30 = callbackBinder30.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried30 instanceof AuthCallbacks ? (AuthCallbacks) queried30 : new AuthCallbacksProxy(callbackBinder30);
                }
                AuthServiceImpl serviceImpl22 = (AuthServiceImpl) this;
                Objects.requireNonNull(multiFactorRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                // For code 133 the key comes from the nested factor. A null factor throws
                // NullPointerException on this line, after the callbacks have been required.
                String factorKey = multiFactorRequest.factor.key;
                CallbackWrapper callbackWrapper22 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                if (serviceImpl22.tokenStore.isPending(factorKey)) {
                    if (!multiFactorRequest.restart) {
                        serviceImpl22.tokenStore.attach(callbackWrapper22, factorKey);
                        break;
                    }
                    serviceImpl22.tokenStore.remove(factorKey);
                }
                long timeout = multiFactorRequest.timeout;
                boolean flag = multiFactorRequest.flag;
                Checks.checkString(multiFactorRequest.factor.key);
                // The payload gets the factor's primary and key separately. Only the key has been
                // checked.
                MultiFactorPayload multiFactorPayload = new MultiFactorPayload(multiFactorRequest.secondary, multiFactorRequest.factor.primary, multiFactorRequest.factor.key, multiFactorRequest.tertiary, multiFactorRequest.note, multiFactorRequest.detail);
                if (AuthServiceImpl.shouldAttachHolder(timeout, flag)) {
                    multiFactorPayload.holder = new holders.ValueHolder(serviceImpl22.tokenStore.snapshot());
                }
                serviceImpl22.tokenStore.register(factorKey, callbackWrapper22, timeout, flag);
                AuthHandler authHandler22 = serviceImpl22.handler;
                TokenStore tokenStore3 = serviceImpl22.tokenStore;
                TokenDispatcher tokenDispatcher3 = new TokenDispatcher(tokenStore3, callbackWrapper22, factorKey);
                Objects.requireNonNull(authHandler22);
                ((AuthApiClient) authHandler22.client).multiFactorSignIn(multiFactorPayload, new mfa.SignInTask(authHandler22, tokenDispatcher3, 8));
                break;
            }
            case 134: {
                RefreshRequest refreshRequest = ParcelUtils.readParcelable(data, RefreshRequest.CREATOR);
                IBinder callbackBinder31 = data.readStrongBinder();
                if (callbackBinder31 != null) {
                    IInterface queried31 = callbackBinder31.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried31 instanceof AuthCallbacks ? (AuthCallbacks) queried31 : new AuthCallbacksProxy(callbackBinder31);
                }
                AuthServiceImpl serviceImpl23 = (AuthServiceImpl) this;
                Objects.requireNonNull(refreshRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler23 = serviceImpl23.handler;
                String secondaryValue = refreshRequest.secondary;
                // The provider must be non-null here as well. Secondary keys nothing in this case
                // and goes only into the payload, unchecked.
                Checks.checkString(refreshRequest.provider.secondary);
                Checks.checkString(refreshRequest.provider.primary);
                mfa.RefreshPayload refreshPayload = new mfa.RefreshPayload(secondaryValue, refreshRequest.provider.primary, refreshRequest.provider.secondary);
                CallbackWrapper callbackWrapper23 = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler23);
                ((AuthApiClient) authHandler23.client).refresh(refreshPayload, new refresh.RefreshTask(authHandler23, callbackWrapper23));
                break;
            }
            case 135: {
                SettingsRequest settingsRequest = ParcelUtils.readParcelable(data, SettingsRequest.CREATOR);
                IBinder callbackBinder32 = data.readStrongBinder();
                if (callbackBinder32 != null) {
                    IInterface queried32 = callbackBinder32.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried32 instanceof AuthCallbacks ? (AuthCallbacks) queried32 : new AuthCallbacksProxy(callbackBinder32);
                }
                // This case never requires non-null callbacks, so a null binder is wrapped as is.
                AuthServiceImpl serviceImpl24 = (AuthServiceImpl) this;
                Objects.requireNonNull(settingsRequest, "null reference");
                credentials.CodeSettings codeSettings = settingsRequest.settings;
                String primaryValue = settingsRequest.primary;
                String secondaryValue = settingsRequest.secondary;
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                Objects.requireNonNull(codeSettings, "null reference");
                // The constructor takes secondary before primary, the reverse of the order the
                // fields were read in.
                ProvisionRequest provisionRequest2 = new ProvisionRequest(codeSettings, secondaryValue, primaryValue);
                serviceImpl24.handler.provision(provisionRequest2, new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag));
                break;
            }
            // An unhandled code leaves the reply untouched and returns false.
            default:
                return false;
        }
        // This is reached only through a break, including the attach path for an already pending
        // key. Results and errors from the handed-off work arrive later through the callbacks, not
        // through this reply.
        reply.writeNoException();
        return true;
    }
}
