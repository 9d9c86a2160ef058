// Stand-in for the google-inapp-billing connector (not served here): a billing error as reported
// to BillingEventListener.onBillingError.
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

/**
 * This stub lacks the library's getters for the debug message and response code.
 */
public class BillingResponse {

    private final ErrorType errorType;
    private final String debugMessage;
    private final int responseCode;

    public BillingResponse(ErrorType errorType, String debugMessage, int responseCode) {
        this.errorType = errorType;
        this.debugMessage = debugMessage;
        this.responseCode = responseCode;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public String toString() {
        return "BillingResponse{errorType=" + errorType + ", responseCode=" + responseCode
                + ", debugMessage='" + debugMessage + "'}";
    }
}
