package kz.pelvevo.railway.auth.ui.viewmodel

import authentication.choco.data.entity.AuthorizationTokenResponse
import exceptions.model.ErrorDetails
import kz.pelvevo.railway.auth.data.model.AuthStep

/**
 * Sealed, so an exhaustive when over these states needs no else branch, and adding a subtype makes
 * every such when fail to compile until it handles the new case.
 */
sealed class AuthorizationState {
  /** Login session was started with the given id. */
  data class SessionStarted(val sessionId: String) : AuthorizationState()

  /** One-time password was dispatched for the given session. */
  data class OTPDispatched(val sessionId: String) : AuthorizationState()

  /** Login succeeded. */
  data class Authorized(val loginData: AuthorizationTokenResponse) : AuthorizationState()

  /** Push token was successfully sent. */
  object PushTokenWasSent : AuthorizationState()

  /**
   * Grouping errors lets callers match is Failure once. All failures except SendPushTokenError
   * record the AuthStep where they occurred; that one carries the exception instead, with token
   * and phone defaulting to null.
   */
  sealed class Failure : AuthorizationState() {

    /** Session was not started. */
    data class SessionNotStartedError(val authStep: AuthStep) : Failure()

    /** General error. */
    data class GeneralError(val errorDetails: ErrorDetails, val authStep: AuthStep) : Failure()

    /** Some technical issues. */
    data class TechnicalIssue(val errorDetails: ErrorDetails, val authStep: AuthStep) : Failure()

    /** Requests were rate limited. */
    data class RateLimiting(val errorDetails: ErrorDetails, val authStep: AuthStep) : Failure()

    /** Phone was invalid. */
    data class PhoneValidError(val errorDetails: ErrorDetails, val authStep: AuthStep) : Failure()

    /** If there were errors while sending push token. */
    data class SendPushTokenError(
      val exception: Exception,
      val pushToken: String? = null,
      val phone: String? = null
    ) : Failure()

    /** SMS code was invalid. */
    data class SmsValidError(val authStep: AuthStep) : Failure()

    /** General API error. */
    data class ApiError(val errorDetails: ErrorDetails, val authStep: AuthStep) : Failure()
  }
}
