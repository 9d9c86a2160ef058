/*
 * Turns incoming binder transactions into auth operations by switching on the transaction code.
 * Each handled case reads the request Parcelable from the parcel first and the callback binder
 * second, so callers must write them in that order. The callback binder becomes a local
 * AuthCallbacks when one is in the same process, and an AuthCallbacksProxy otherwise. Some cases
 * hand off to a method on AuthServiceImpl. The rest check fields, wrap the callbacks with the
 * static sessionFlag in a CallbackWrapper, and start work through the handler or its
 * AuthApiClient. Codes 122, 130 and 133 also share serviceImpl.tokenStore, so requests with the
 * same key are merged.
 */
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
     * Hands the service interface descriptor to BinderStub. The callback descriptor passed to
     * queryLocalInterface in every case below is a different string, so the two must not be
     * swapped.
     */
    public FirebaseAuthServiceStub() {
        super("com.google.firebase.auth.api.internal.IFirebaseAuthService");
    }

    /**
     * Codes missing from the switch, such as 110, 118 and 125, fall to default and return false
     * without touching reply. A handled code that throws, for example from requireNonNull, leaves
     * the method before writeNoException runs. Every handled case casts this to AuthServiceImpl,
     * so the concrete subclass must be that type or the cast fails.
     */
    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply) {
        // Only one case runs per call, so this null stays in place whenever the parcel carries a
        // null binder. Cases that later call requireNonNull on authCallbacks then throw
        // NullPointerException.
        AuthCallbacks authCallbacks = null;
        // The cases below follow two shapes. Cases 101, 103, 108, 111, 112, 123, 124 and 129 hand
        // off to an AuthServiceImpl method and do no checks here. The other cases check and build
        // their payloads inline.
        switch (code) {
            case 101: {
                // ParcelUtils.readParcelable reads the request before readStrongBinder; reading in
                // the other order would misread the parcel the caller wrote.
                SignUpRequest request = ParcelUtils.readParcelable(data, SignUpRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    // queryLocalInterface returns a non-null object only when the binder lives in
                    // this process. For a remote binder it gives null, the instanceof test fails,
                    // and a proxy is built around the raw binder.
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    // A local AuthCallbacks is used directly, so callback calls skip marshalling.
                    // Any other result, including null, is wrapped so calls cross the binder
                    // instead.
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).signUp(request, authCallbacks);
                // Leaving the switch with break always leads to writeNoException and a true
                // return.
                break;
            }
            case 102: {
                // Case 102 resolves a mode from two strings through the client instead of the
                // handler's execute queue.
                EmailCredentialRequest emailCredentialRequest = ParcelUtils.readParcelable(data, EmailCredentialRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                // Checks run in this order: the request must be non-null, then primary is checked
                // with Checks.checkString, then the callbacks must be non-null. secondary gets no
                // check and goes into MultiModeHandler as it is.
                Objects.requireNonNull(emailCredentialRequest, "null reference");
                Checks.checkString(emailCredentialRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                MultiModeHandler multiModeHandler = new MultiModeHandler(emailCredentialRequest.primary, emailCredentialRequest.secondary);
                AuthHandler authHandler = serviceImpl.handler;
                // sessionFlag is a static read at the moment of each call, so every wrapper built
                // in this method carries whatever value it holds then.
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                // requireNonNull on the handler runs after the wrapper is built, so a null handler
                // throws before any client call is made.
                Objects.requireNonNull(authHandler);
                ((AuthApiClient) authHandler.client).resolveMode(multiModeHandler, new ResultDispatcher(authHandler, callbackWrapper, 2));
                // The ResultDispatcher gets the handler, the wrapper and the integer 2, and
                // resolveMode is given that dispatcher as its result path.
                break;
            }
            case 103: {
                // Case 103 reads a PhoneRequest and hands it to signInWithPhone with the callbacks
                // it resolved.
                PhoneRequest phoneRequest = ParcelUtils.readParcelable(data, PhoneRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).signInWithPhone(phoneRequest, authCallbacks);
                break;
            }
            case 104: {
                TokenRequest tokenRequest = ParcelUtils.readParcelable(data, TokenRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                // Here the null assignment is written out; it leaves the same state as the cases
                // that skip the assignment and keep the initial null.
                if (callbackBinder == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                // primary must be non-null and secondary must pass checkString. The callbacks are
                // checked last, after both request fields.
                Objects.requireNonNull(tokenRequest, "null reference");
                Checks.checkString(tokenRequest.secondary);
                Checks.checkNotNull(tokenRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                // The request fields are copied into locals and checked again (secondaryValue at
                // checkString, credential at requireNonNull) before they are used.
                String secondaryValue = tokenRequest.secondary;
                credentials.Credential credential = tokenRequest.primary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(secondaryValue);
                Objects.requireNonNull(credential, "null reference");
                // The execute key is secondary, not primary. The credential travels inside the
                // CredentialTask along with the wrapper and a null last argument.
                authHandler.execute(secondaryValue, new CredentialTask(authHandler, credential, callbackWrapper, null));
                break;
            }
            case 105: {
                // Cases 105 and 106 have the same shape: both strings must pass checkString,
                // primary becomes the execute key, and secondary goes into the task.
                EmailRequest emailRequest = ParcelUtils.readParcelable(data, EmailRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(emailRequest, "null reference");
                Checks.checkString(emailRequest.primary);
                Checks.checkString(emailRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = emailRequest.primary;
                String secondaryValue = emailRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // EmailTask receives secondary, the wrapper and the integer 9 unchanged, while
                // primary only routes the task through execute.
                authHandler.execute(primaryValue, new tasks.EmailTask(authHandler, secondaryValue, callbackWrapper, 9));
                break;
            }
            case 106: {
                // The difference from case 105 is the request type and the task: PasswordTask with
                // the integer 7 instead of EmailTask with 9.
                PasswordRequest passwordRequest = ParcelUtils.readParcelable(data, PasswordRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(passwordRequest, "null reference");
                Checks.checkString(passwordRequest.primary);
                Checks.checkString(passwordRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = passwordRequest.primary;
                String secondaryValue = passwordRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // The key and task argument follow the same order as case 105; only the task type
                // and its integer differ.
                authHandler.execute(primaryValue, new auth.PasswordTask(authHandler, secondaryValue, callbackWrapper, 7));
                break;
            }
            case 107: {
                // Case 107 sends a three-field CredentialRequest straight to the client rather
                // than through execute.
                NamedRequest namedRequest = ParcelUtils.readParcelable(data, NamedRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(namedRequest, "null reference");
                Checks.checkString(namedRequest.primary);
                Checks.checkString(namedRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = namedRequest.primary;
                String secondaryValue = namedRequest.secondary;
                // tertiary is never checked and may reach CredentialRequest as null. Only primary
                // and secondary pass checkString.
                String tertiaryValue = namedRequest.tertiary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // FetchCallback is given the integer 0 here. Case 116 uses 1 with the same
                // callback type and the same client method.
                CredentialRequest credentialRequest = new CredentialRequest(primaryValue, secondaryValue, tertiaryValue);
                ((AuthApiClient) authHandler.client).sendCredential(credentialRequest, new FetchCallback(authHandler, callbackWrapper, 0));
                // Control then continues to writeNoException below.
                break;
            }
            case 108: {
                // Case 108 reads a SessionRequest and hands it to verifySession.
                SessionRequest sessionRequest = ParcelUtils.readParcelable(data, SessionRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).verifySession(sessionRequest, authCallbacks);
                break;
            }
            case 109: {
                // Case 109 checks only primary. secondary goes unchecked into the two-argument
                // CredentialRequest.
                ProfileRequest profileRequest = ParcelUtils.readParcelable(data, ProfileRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(profileRequest, "null reference");
                Checks.checkString(profileRequest.primary);
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = profileRequest.primary;
                String secondaryValue = profileRequest.secondary;
                // The wrapper is built from whatever authCallbacks holds at this point, since this
                // case has no requireNonNull on it.
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                // After the copy, primaryValue is checked again, then the client's updateProfile
                // receives the request and a ProfileCallback tagged 23.
                Checks.checkString(primaryValue);
                ((AuthApiClient) authHandler.client).updateProfile(new CredentialRequest(primaryValue, secondaryValue), new profile.ProfileCallback(authHandler, callbackWrapper, 23, null));
                break;
            }
            case 111: {
                // Cases 111 and 112 each read their request and hand it, with the callbacks, to
                // the matching AuthServiceImpl method.
                DeleteRequest deleteRequest = ParcelUtils.readParcelable(data, DeleteRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).deleteAccount(deleteRequest, authCallbacks);
                break;
            }
            case 112: {
                LinkRequest linkRequest = ParcelUtils.readParcelable(data, LinkRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).linkAccount(linkRequest, authCallbacks);
                break;
            }
            case 113: {
                // Case 113 keys execute by primary and passes only the handler, wrapper and
                // integer 0 to AccountTask; the task gets no request field.
                ResetRequest resetRequest = ParcelUtils.readParcelable(data, ResetRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(resetRequest, "null reference");
                Checks.checkString(resetRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = resetRequest.primary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                // Case 115 builds the same AccountTask type with 1 instead of 0. Apart from the
                // request type, that integer is the only thing that tells the two codes apart once
                // queued.
                authHandler.execute(primaryValue, new AccountTask(authHandler, callbackWrapper, 0));
                break;
            }
            case 114: {
                // Case 114 reverses the usual roles: secondary is the execute key and primary goes
                // into UpdateTask.
                UpdateRequest updateRequest = ParcelUtils.readParcelable(data, UpdateRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(updateRequest, "null reference");
                Checks.checkString(updateRequest.primary);
                Checks.checkString(updateRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = updateRequest.primary;
                String secondaryValue = updateRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // With primary "a" and secondary "b", the task is queued under "b" and carries
                // "a". Swapping these would route the update under the wrong key.
                authHandler.execute(secondaryValue, new update.UpdateTask(authHandler, primaryValue, callbackWrapper));
                break;
            }
            case 115: {
                // Case 115 has the same checks as case 113: the request non-null, primary through
                // checkString, then the callbacks non-null.
                VerifyRequest verifyRequest = ParcelUtils.readParcelable(data, VerifyRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(verifyRequest, "null reference");
                Checks.checkString(verifyRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = verifyRequest.primary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                authHandler.execute(primaryValue, new AccountTask(authHandler, callbackWrapper, 1));
                break;
            }
            case 116: {
                // Case 116 runs no checkString. primary may be null when it reaches the
                // one-argument CredentialRequest.
                ConfirmRequest confirmRequest = ParcelUtils.readParcelable(data, ConfirmRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(confirmRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = confirmRequest.primary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                // This sends through the same client method as case 107, but with only one field
                // and FetchCallback tag 1.
                CredentialRequest credentialRequest = new CredentialRequest(primaryValue);
                ((AuthApiClient) authHandler.client).sendCredential(credentialRequest, new FetchCallback(authHandler, callbackWrapper, 1));
                break;
            }
            case 117: {
                // Case 117 checks only primary and uses it solely as the execute key. The task
                // receives the wrapper, 11 and a null.
                SendCodeRequest sendCodeRequest = ParcelUtils.readParcelable(data, SendCodeRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(sendCodeRequest, "null reference");
                Checks.checkString(sendCodeRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = sendCodeRequest.primary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                // SendCodeTask holds no request field, so whatever it does depends only on the key
                // it was queued under and its integer.
                authHandler.execute(primaryValue, new codes.SendCodeTask(authHandler, callbackWrapper, 11, null));
                break;
            }
            case 119: {
                // Case 119 builds the h0_2 argument from primary, a null middle value and
                // secondary, and sends it with an ActionCallback.
                ActionRequest actionRequest = ParcelUtils.readParcelable(data, ActionRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder == null) {
                    authCallbacks = null;
                } else {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(actionRequest, "null reference");
                Checks.checkString(actionRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = actionRequest.primary;
                // secondary is never checked and may be null as the third constructor argument.
                String secondaryValue = actionRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                // Case 121 builds the same type with three request fields in its three slots,
                // while here the middle slot is always null.
                androidx.fragment.app.h0_2 actionCodeRequest = new androidx.fragment.app.h0_2(primaryValue, null, secondaryValue);
                ((AuthApiClient) authHandler.client).sendAction(actionCodeRequest, new actions.ActionCallback(callbackWrapper));
                break;
            }
            case 120: {
                // Case 120 fills a LookupPayload field by field after construction, instead of
                // through a constructor.
                LookupRequest lookupRequest = ParcelUtils.readParcelable(data, LookupRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(lookupRequest, "null reference");
                Checks.checkString(lookupRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = lookupRequest.primary;
                String secondaryValue = lookupRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                // primaryValue goes through checkString twice before it is stored. secondary is
                // stored without a check.
                Checks.checkString(primaryValue);
                LookupPayload lookupPayload = new LookupPayload();
                Checks.checkString(primaryValue);
                lookupPayload.primary = primaryValue;
                lookupPayload.secondary = secondaryValue;
                ((AuthApiClient) authHandler.client).lookup(lookupPayload, new lookups.LookupTask(authHandler, callbackWrapper, 15));
                break;
            }
            case 121: {
                // Case 121 needs primary and secondary to pass checkString. tertiary goes
                // unchecked into the h0_2 constructor.
                FederatedRequest federatedRequest = ParcelUtils.readParcelable(data, FederatedRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(federatedRequest, "null reference");
                Checks.checkString(federatedRequest.primary);
                Checks.checkString(federatedRequest.secondary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = federatedRequest.primary;
                String secondaryValue = federatedRequest.secondary;
                String tertiaryValue = federatedRequest.tertiary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // The result of this send goes to a ValueHolder wrapping the callback wrapper, not
                // to the ActionCallback used by case 119.
                androidx.fragment.app.h0_2 federatedAction = new androidx.fragment.app.h0_2(primaryValue, secondaryValue, tertiaryValue);
                ((AuthApiClient) authHandler.client).sendAction(federatedAction, new holders.ValueHolder(callbackWrapper));
                break;
            }
            case 122: {
                // Case 122 is the first of three cases (122, 130, 133) that merge requests through
                // tokenStore under a per-request key; here the key is the payload's primary.
                TokenAuthRequest tokenAuthRequest = ParcelUtils.readParcelable(data, TokenAuthRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                // Unlike most cases, the callbacks are checked before the request, and the nested
                // payload must also be non-null.
                Objects.requireNonNull(authCallbacks, "null reference");
                Objects.requireNonNull(tokenAuthRequest, "null reference");
                TokenAuthPayload tokenAuthPayload = tokenAuthRequest.primary;
                Objects.requireNonNull(tokenAuthPayload, "null reference");
                String primaryValue = tokenAuthPayload.primary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                // A request for this key is already pending: attach to it unless a restart is asked for
                if (serviceImpl.tokenStore.isPending(primaryValue)) {
                    // With restart false, a second request for key "k" while "k" is pending only
                    // attaches its wrapper and breaks. It skips register and the client call, yet
                    // still writes a success reply.
                    if (!tokenAuthPayload.restart) {
                        serviceImpl.tokenStore.attach(callbackWrapper, primaryValue);
                        break;
                    }
                    // With restart true, the pending entry is removed and the code falls through,
                    // so a new entry and a new client call replace the old ones.
                    serviceImpl.tokenStore.remove(primaryValue);
                }
                long timeout = tokenAuthPayload.timeout;
                boolean flag = tokenAuthPayload.flag;
                // The holder's snapshot is taken before register runs for this key. The payload is
                // only changed when shouldAttachHolder returns true for this timeout and flag.
                if (AuthServiceImpl.shouldAttachHolder(timeout, flag)) {
                    tokenAuthPayload.holder = new holders.ValueHolder(serviceImpl.tokenStore.snapshot());
                }
                // The key given to register here is the same one given to TokenDispatcher below.
                // Later requests for this key find it pending through isPending.
                serviceImpl.tokenStore.register(primaryValue, callbackWrapper, timeout, flag);
                AuthHandler authHandler = serviceImpl.handler;
                TokenStore tokenStore = serviceImpl.tokenStore;
                TokenDispatcher tokenDispatcher = new TokenDispatcher(tokenStore, callbackWrapper, primaryValue);
                Objects.requireNonNull(authHandler);
                // checkString on the payload's primary runs only now, after that value has already
                // served as the tokenStore key.
                Checks.checkString(tokenAuthPayload.primary);
                ((AuthApiClient) authHandler.client).refreshToken(tokenAuthPayload, new TokenResultCallback(tokenDispatcher, 0));
                // TokenResultCallback is tagged 0 here and 1 in case 130, with the same dispatcher
                // type in both.
                break;
            }
            case 123: {
                // Cases 123 and 124 each hand their request and callbacks to an AuthServiceImpl
                // method.
                ReauthRequest reauthRequest = ParcelUtils.readParcelable(data, ReauthRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).reauthenticate(reauthRequest, authCallbacks);
                break;
            }
            case 124: {
                RevokeRequest revokeRequest = ParcelUtils.readParcelable(data, RevokeRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).revokeToken(revokeRequest, authCallbacks);
                break;
            }
            case 126: {
                // Case 126 builds a ProvisionRequest from the constructor argument 4, then sets
                // its token to primary.
                ProviderRequest providerRequest = ParcelUtils.readParcelable(data, ProviderRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(providerRequest, "null reference");
                Checks.checkString(providerRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = providerRequest.primary;
                credentials.CodeSettings codeSettings = providerRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                // primary passes checkString twice, once after the copy and again right before it
                // is stored as the token.
                ProvisionRequest provisionRequest = new ProvisionRequest(4);
                Checks.checkString(primaryValue);
                provisionRequest.token = primaryValue;
                // settings is assigned only when the request carried a value, so a null secondary
                // leaves whatever the constructor set.
                if (codeSettings != null) {
                    provisionRequest.settings = codeSettings;
                }
                // This case goes through the handler's provision method directly, with the wrapper
                // as its callback.
                authHandler.provision(provisionRequest, callbackWrapper);
                break;
            }
            case 127: {
                // Case 127 checks no string. primary goes to listProviders as it is, possibly
                // null.
                ListRequest listRequest = ParcelUtils.readParcelable(data, ListRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(listRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = listRequest.primary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                ((AuthApiClient) authHandler.client).listProviders(primaryValue, new ListCallback(callbackWrapper));
                break;
            }
            case 128: {
                // Case 128 needs secondary to be non-null, because its requestType is read to
                // construct the ProvisionRequest. A null value throws NullPointerException at that
                // read.
                FetchRequest fetchRequest = ParcelUtils.readParcelable(data, FetchRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(fetchRequest, "null reference");
                Checks.checkString(fetchRequest.primary);
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = fetchRequest.primary;
                credentials.CodeSettings codeSettings = fetchRequest.secondary;
                String tertiaryValue = fetchRequest.tertiary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                ProvisionRequest fetchProvisionRequest = new ProvisionRequest(codeSettings.requestType);
                Checks.checkString(primaryValue);
                // primary is stored as target here, whereas case 126 stores it as token. Settings
                // and tertiary are stored without checks.
                fetchProvisionRequest.target = primaryValue;
                fetchProvisionRequest.settings = codeSettings;
                fetchProvisionRequest.extra = tertiaryValue;
                ((AuthApiClient) authHandler.client).fetchProviders(fetchProvisionRequest, new fetch.FetchProvidersCallback(callbackWrapper));
                break;
            }
            case 129: {
                ImportRequest importRequest = ParcelUtils.readParcelable(data, ImportRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                ((AuthServiceImpl) this).importAccount(importRequest, authCallbacks);
                break;
            }
            case 130: {
                // Case 130 keys tokenStore by secondary, not primary, and follows the same attach,
                // restart and register steps as case 122.
                SignInRequest signInRequest = ParcelUtils.readParcelable(data, SignInRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(signInRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                String secondaryValue = signInRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                // isPending sees the raw secondary value. The checkString on it comes later, so a
                // request that attaches to a pending entry never reaches that check.
                if (serviceImpl.tokenStore.isPending(secondaryValue)) {
                    if (!signInRequest.restart) {
                        serviceImpl.tokenStore.attach(callbackWrapper, secondaryValue);
                        break;
                    }
                    serviceImpl.tokenStore.remove(secondaryValue);
                }
                long timeout = signInRequest.timeout;
                boolean flag = signInRequest.flag;
                // primary is passed through unchecked as the first SignInPayload argument.
                String primaryValue = signInRequest.primary;
                Checks.checkString(signInRequest.secondary);
                // The payload takes primary, secondary, tertiary, note and detail in that order;
                // reordering the arguments would put the fields in the wrong places.
                SignInPayload signInPayload = new SignInPayload(primaryValue, signInRequest.secondary, signInRequest.tertiary, signInRequest.note, signInRequest.detail);
                // The holder check and snapshot run before register, in the same order as case
                // 122.
                if (AuthServiceImpl.shouldAttachHolder(timeout, flag)) {
                    signInPayload.holder = new holders.ValueHolder(serviceImpl.tokenStore.snapshot());
                }
                serviceImpl.tokenStore.register(secondaryValue, callbackWrapper, timeout, flag);
                AuthHandler authHandler = serviceImpl.handler;
                TokenStore tokenStore2 = serviceImpl.tokenStore;
                // The dispatcher is keyed by secondaryValue, the same key passed to register just
                // above.
                TokenDispatcher tokenDispatcher = new TokenDispatcher(tokenStore2, callbackWrapper, secondaryValue);
                Objects.requireNonNull(authHandler);
                ((AuthApiClient) authHandler.client).signIn(signInPayload, new TokenResultCallback(tokenDispatcher, 1));
                break;
            }
            case 131: {
                // Case 131 needs both strings to pass checkString. primary is the execute key and
                // secondary goes into FederatedListTask.
                FederatedListRequest federatedListRequest = ParcelUtils.readParcelable(data, FederatedListRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(federatedListRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String primaryValue = federatedListRequest.primary;
                String secondaryValue = federatedListRequest.secondary;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                // FederatedListTask takes no integer, unlike the EmailTask and PasswordTask calls
                // in cases 105 and 106.
                authHandler.execute(primaryValue, new FederatedListTask(authHandler, secondaryValue, callbackWrapper));
                break;
            }
            case 132: {
                // Case 132 reads a nested provider object. Its two fields pass checkString, so
                // provider must be non-null or the access throws.
                OAuthRequest oAuthRequest = ParcelUtils.readParcelable(data, OAuthRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(oAuthRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                // secondary becomes the execute key without any checkString here, and tertiary
                // also reaches the payload unchecked.
                String secondaryValue = oAuthRequest.secondary;
                Checks.checkString(oAuthRequest.provider.secondary);
                Checks.checkString(oAuthRequest.provider.primary);
                // The payload order is secondary, provider.primary, provider.secondary, tertiary,
                // which mixes request-level and provider-level fields.
                oauth.OAuthPayload oAuthPayload = new oauth.OAuthPayload(oAuthRequest.secondary, oAuthRequest.provider.primary, oAuthRequest.provider.secondary, oAuthRequest.tertiary);
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                // This uses a PasswordTask constructor that takes a payload object, not the
                // string-plus-integer form from case 106.
                authHandler.execute(secondaryValue, new auth.PasswordTask(authHandler, oAuthPayload, callbackWrapper));
                break;
            }
            case 133: {
                // Case 133 keys tokenStore by factor.key, so factor must be non-null before any
                // pending check happens.
                MultiFactorRequest multiFactorRequest = ParcelUtils.readParcelable(data, MultiFactorRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(multiFactorRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                String factorKey = multiFactorRequest.factor.key;
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                if (serviceImpl.tokenStore.isPending(factorKey)) {
                    // The attach and restart handling matches case 122, applied to the factor key.
                    if (!multiFactorRequest.restart) {
                        serviceImpl.tokenStore.attach(callbackWrapper, factorKey);
                        break;
                    }
                    serviceImpl.tokenStore.remove(factorKey);
                }
                long timeout = multiFactorRequest.timeout;
                boolean flag = multiFactorRequest.flag;
                // The factor key passes checkString only after it has been used for isPending and
                // possibly remove.
                Checks.checkString(multiFactorRequest.factor.key);
                // The payload mixes request fields and factor fields: secondary, factor.primary,
                // factor.key, tertiary, note, detail.
                MultiFactorPayload multiFactorPayload = new MultiFactorPayload(multiFactorRequest.secondary, multiFactorRequest.factor.primary, multiFactorRequest.factor.key, multiFactorRequest.tertiary, multiFactorRequest.note, multiFactorRequest.detail);
                if (AuthServiceImpl.shouldAttachHolder(timeout, flag)) {
                    multiFactorPayload.holder = new holders.ValueHolder(serviceImpl.tokenStore.snapshot());
                }
                // register runs after the holder step and before the client call, the same order
                // as the other two tokenStore cases.
                serviceImpl.tokenStore.register(factorKey, callbackWrapper, timeout, flag);
                AuthHandler authHandler = serviceImpl.handler;
                TokenStore tokenStore3 = serviceImpl.tokenStore;
                // The dispatcher goes to mfa.SignInTask with the handler and the integer 8, not to
                // TokenResultCallback.
                TokenDispatcher tokenDispatcher = new TokenDispatcher(tokenStore3, callbackWrapper, factorKey);
                Objects.requireNonNull(authHandler);
                ((AuthApiClient) authHandler.client).multiFactorSignIn(multiFactorPayload, new mfa.SignInTask(authHandler, tokenDispatcher, 8));
                break;
            }
            case 134: {
                // Case 134 reads a nested provider whose two fields pass checkString. secondary is
                // passed on unchecked.
                RefreshRequest refreshRequest = ParcelUtils.readParcelable(data, RefreshRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(refreshRequest, "null reference");
                Objects.requireNonNull(authCallbacks, "null reference");
                AuthHandler authHandler = serviceImpl.handler;
                String secondaryValue = refreshRequest.secondary;
                Checks.checkString(refreshRequest.provider.secondary);
                Checks.checkString(refreshRequest.provider.primary);
                // RefreshPayload takes secondary, then provider.primary, then provider.secondary.
                mfa.RefreshPayload refreshPayload = new mfa.RefreshPayload(secondaryValue, refreshRequest.provider.primary, refreshRequest.provider.secondary);
                CallbackWrapper callbackWrapper = new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag);
                Objects.requireNonNull(authHandler);
                ((AuthApiClient) authHandler.client).refresh(refreshPayload, new refresh.RefreshTask(authHandler, callbackWrapper));
                break;
            }
            case 135: {
                // Case 135 checks both strings and requires non-null settings before building the
                // request.
                SettingsRequest settingsRequest = ParcelUtils.readParcelable(data, SettingsRequest.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                if (callbackBinder != null) {
                    IInterface queried = callbackBinder.queryLocalInterface("com.google.firebase.auth.api.internal.IFirebaseAuthCallbacks");
                    authCallbacks = queried instanceof AuthCallbacks ? (AuthCallbacks) queried : new AuthCallbacksProxy(callbackBinder);
                }
                AuthServiceImpl serviceImpl = (AuthServiceImpl) this;
                Objects.requireNonNull(settingsRequest, "null reference");
                credentials.CodeSettings codeSettings = settingsRequest.settings;
                String primaryValue = settingsRequest.primary;
                String secondaryValue = settingsRequest.secondary;
                Checks.checkString(primaryValue);
                Checks.checkString(secondaryValue);
                Objects.requireNonNull(codeSettings, "null reference");
                // The three-argument constructor takes settings, secondary, primary, the reverse
                // of the order in which the strings were read.
                ProvisionRequest provisionRequest = new ProvisionRequest(codeSettings, secondaryValue, primaryValue);
                // The handler is used straight from serviceImpl with no requireNonNull, and the
                // wrapper is built inline as the callback.
                serviceImpl.handler.provision(provisionRequest, new CallbackWrapper(authCallbacks, AuthServiceImpl.sessionFlag));
                break;
            }
            // Any code not matched above is reported as not handled. The reply is left untouched
            // so the caller can tell that apart from success.
            default:
                return false;
        }
        // For every handled code the reply carries only a no-exception marker and no result data.
        // Results reach the caller through the callback wrapper instead, including in the cases
        // that merged into a pending tokenStore entry.
        reply.writeNoException();
        // Returning true marks the transaction as handled even though the work it started may
        // still be running.
        return true;
    }
}
