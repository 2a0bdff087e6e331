/*
 * Converts the three optional codes of a card payment response (auth, action and bank code) into
 * an optional PaymentResponseErrorCode, which callers can turn into a string resource through
 * description(). validateResponse parses the auth code first, and any value other than approved
 * yields Unknown. It then parses the action code. If that is not accepted, the bank code is looked
 * up in bankCodeMapping and its BankCodeResponse category is folded into a
 * PaymentResponseErrorCode. An empty result means no error category was found.
 */
package com.allelin.common.ui.eigen;

import androidx.core.util.Pair;

import com.allelin.cart.optionals.Optional;
import com.allelin.cnc.R;
import com.allelin.common.util.LDMap;
import com.allelin.pcxcore.resourceaccessors.StringResourceAccessor;

import java.util.Map;

import static com.allelin.common.ui.eigen.EiganResponseUtils.BankCodeResponse.*;

/**
 * This class provides static utility methods to convert Eigen error codes into Payment Errors
 */
public class EiganResponseUtils {
    /**
     * Keys are compared as exact three-character strings, so "1" or "001 " won't match "001".
     * Codes absent from the map, such as "011", make validateResponse return empty. Codes "001" to
     * "010" map to Success, so a rejected action with bank code "005" yields a present Optional
     * holding PaymentResponseErrorCode.Success, not an empty one.
     */
    private static Map<String, BankCodeResponse> bankCodeMapping = LDMap.<String, BankCodeResponse>ofEntries(
            new Pair<>("001", Success),
            new Pair<>("002", Success),
            new Pair<>("003", Success),
            new Pair<>("004", Success),
            new Pair<>("005", Success),
            new Pair<>("006", Success),
            new Pair<>("007", Success),
            new Pair<>("008", Success),
            new Pair<>("009", Success),
            new Pair<>("010", Success),
            new Pair<>("050", BankDecline),
            new Pair<>("051", InvalidCardExpirationDate),
            new Pair<>("052", Unknown),
            new Pair<>("055", InvalidRequest),
            new Pair<>("056", BankDecline),
            new Pair<>("057", BankDecline),
            new Pair<>("058", BankDecline),
            new Pair<>("059", BankDecline),
            new Pair<>("060", BankDecline),
            new Pair<>("061", BankDecline),
            new Pair<>("062", BankDecline),
            new Pair<>("063", BankDecline),
            new Pair<>("064", IncorrectCardNumberOrType),
            new Pair<>("065", BankDecline),
            new Pair<>("066", BankDecline),
            new Pair<>("067", BankDecline),
            new Pair<>("068", GeneralSystemError),
            new Pair<>("069", InvalidRequest),
            new Pair<>("070", InvalidRequest),
            new Pair<>("071", AuthorizationRejectedByPsp),
            new Pair<>("072", BankDecline),
            new Pair<>("073", AuthorizationRejectedByPsp),
            new Pair<>("074", AuthorizationRejectedByPsp),
            new Pair<>("075", InvalidCvn),
            new Pair<>("076", CreditLimitReached),
            new Pair<>("077", InsufficientFunds),
            new Pair<>("078", DuplicateTransaction),
            new Pair<>("079", BankDecline),
            new Pair<>("080", BankDecline),
            new Pair<>("089", GeneralSystemError),
            new Pair<>("095", CreditLimitReached),
            new Pair<>("096", InvalidCvn),
            new Pair<>("100", GeneralSystemError),
            new Pair<>("101", AuthorizationRejectedByPsp),
            new Pair<>("102", AuthorizationRejectedByPsp),
            new Pair<>("105", BankDecline),
            new Pair<>("106", CreditLimitReached),
            new Pair<>("107", CreditLimitReached),
            new Pair<>("113", Timeout),
            new Pair<>("150", BankDecline),
            new Pair<>("200", InvalidAccountNumber),
            new Pair<>("201", InvalidCvn),
            new Pair<>("204", AmountsMustMatch),
            new Pair<>("701", PspConfigurationProblem),
            new Pair<>("702", InvalidRequest),
            new Pair<>("703", Timeout),
            new Pair<>("704", PspConfigurationProblem),
            new Pair<>("705", TransactionAlreadySettledOrReversed),
            new Pair<>("706", PspConfigurationProblem),
            new Pair<>("707", CommunicationProblem),
            new Pair<>("708", CommunicationProblem),
            new Pair<>("709", PspConfigurationProblem),
            new Pair<>("710", InvalidRequest),
            new Pair<>("711", CommunicationProblem),
            new Pair<>("712", CommunicationProblem),
            new Pair<>("713", InvalidRequest),
            new Pair<>("714", InvalidRequest),
            new Pair<>("715", InvalidRequest),
            new Pair<>("716", InvalidCardExpirationDate),
            new Pair<>("717", InvalidCardType),
            new Pair<>("718", GeneralSystemError),
            new Pair<>("719", GeneralSystemError),
            new Pair<>("720", GeneralSystemError),
            new Pair<>("728", Timeout),
            new Pair<>("729", Timeout),
            new Pair<>("730", InvalidRequest),
            new Pair<>("740", InvalidRequest),
            new Pair<>("741", InvalidRequest),
            new Pair<>("743", CardUsedTooRecently),
            new Pair<>("750", PspConfigurationProblem),
            new Pair<>("764", PspConfigurationProblem),
            new Pair<>("765", PspConfigurationProblem),
            new Pair<>("766", GeneralSystemError),
            new Pair<>("776", CommunicationProblem),
            new Pair<>("777", InvalidRequest),
            new Pair<>("778", InvalidRequest),
            new Pair<>("781", GeneralSystemError),
            new Pair<>("793", GeneralSystemError),
            new Pair<>("787", Timeout),
            new Pair<>("790", PspConfigurationProblem),
            new Pair<>("791", PspConfigurationProblem),
            new Pair<>("797", GeneralSystemError),
            new Pair<>("798", GeneralSystemError),
            new Pair<>("799", GeneralSystemError),
            new Pair<>("800", GeneralSystemError),
            new Pair<>("801", InvalidRequest),
            new Pair<>("810", Timeout),
            new Pair<>("811", GeneralSystemError),
            new Pair<>("820", PspConfigurationProblem),
            new Pair<>("877", PspConfigurationProblem),
            new Pair<>("878", InvalidCvn),
            new Pair<>("889", GeneralSystemError),
            new Pair<>("898", GeneralSystemError),
            new Pair<>("899", GeneralSystemError),
            new Pair<>("900", GeneralSystemError),
            new Pair<>("901", BankDecline),
            new Pair<>("900", GeneralSystemError),
            new Pair<>("901", BankDecline),
            new Pair<>("902", GeneralSystemError),
            new Pair<>("903", GeneralSystemError)
    );


    /**
     * A missing auth code defaults to Unknown's value "", which from() resolves to
     * AuthCodeResponse.Unknown, so it yields PaymentResponseErrorCode.Unknown.
     */
    public static Optional<PaymentResponseErrorCode> validateResponse(Optional<String> authCode, Optional<String> actionCode, Optional<String> bankCode) {
        AuthCodeResponse authCodeResponse = AuthCodeResponse.from(authCode.orDefault(() -> AuthCodeResponse.Unknown.value));
        // The action code is parsed before the auth result is checked, and Enum.valueOf throws
        // IllegalArgumentException for any string that is not a constant name, such as "a" or "X".
        // A missing action code defaults to "Unknown", which maps to ActionCodeResponse.Unknown.
        ActionCodeResponse actionCodeResponse = ActionCode.valueOf(actionCode.orDefault(() -> ActionCode.Unknown.toString())).response();
        // Example: auth "20" resolves to AuthorizationFailed, which maps to Unknown, and that is
        // returned without looking at the action or bank codes.
        if (AuthCodeResponse.Approved != authCodeResponse)
            return Optional.create(authCodeResponse.paymentErrorCode());
        // Example: auth "01" and action "D" give Rejected. Bank "077" then maps to
        // InsufficientFunds and returns Bank, a missing bank code returns Unknown, and bank "999"
        // is not in the map and falls through to empty. Action "A" skips this block whatever the
        // bank code is.
        if (ActionCodeResponse.Accepted != actionCodeResponse) {
            if (!bankCode.isPresent()) return Optional.create(PaymentResponseErrorCode.Unknown);
            String bankCodeValue = bankCode.orDefault(() -> "");
            if (bankCodeMapping.containsKey(bankCodeValue)) return Optional.create(bankCodeMapping.get(bankCodeValue).paymentErrorCode());
        }
        // Reached when auth is approved and the action is accepted, or when a non-accepted action
        // carries a bank code that is not in the map.
        return Optional.nill();
    }

    /**
     * User-facing categories returned by validateResponse. description() returns null for Success,
     * so callers must check for null before using it. ExpirationDate shares the validation string,
     * and Unknown plus any unlisted value use the unknown string.
     */
    public enum PaymentResponseErrorCode {
        Success,
        Validation,
        Bank,
        ExpirationDate,
        CardNumber,
        Timeout,
        Unknown;

        public StringResourceAccessor description() {
            switch (this) {
                case Success:
                    return null;
                case Validation:
                    return new StringResourceAccessor(R.string.add_card_error_eigen_validation);
                case Bank:
                    return new StringResourceAccessor(R.string.add_card_error_eigen_bank);
                case ExpirationDate:
                    return new StringResourceAccessor(R.string.add_card_error_eigen_validation);
                case CardNumber:
                    return new StringResourceAccessor(R.string.add_card_error_eigen_card_number);
                case Timeout:
                    return new StringResourceAccessor(R.string.add_card_error_eigen_timeout);
                case Unknown:
                default:
                    return new StringResourceAccessor(R.string.add_card_error_eigen_unknown);
            }
        }
    }

    /**
     * Only Accepted is singled out by validateResponse; the other values all send it on to the
     * bank code lookup.
     */
    enum ActionCodeResponse {
        Accepted,
        Error,
        Rejected,
        Review,
        Unknown;
    }

    /**
     * Constant names are exactly the strings validateResponse passes to valueOf. M, P and R all
     * map to Review, and the default branch can't be reached because every constant has a case.
     */
    enum ActionCode {
        A, U, D, M, P, R, Unknown;
        public ActionCodeResponse response() {
            switch (this) {
                case A:
                    return ActionCodeResponse.Accepted;
                case U:
                    return ActionCodeResponse.Error;
                case M:
                case P:
                case R:
                    return ActionCodeResponse.Review;
                case D:
                    return ActionCodeResponse.Rejected;
                case Unknown:
                    return ActionCodeResponse.Unknown;
                default:
                    return ActionCodeResponse.Unknown;
            }
        }
    }

    /**
     * Each value is the exact two-character code that from() matches. Unknown holds "", which is
     * also the default validateResponse uses for a missing auth code.
     */
    enum AuthCodeResponse {
        Approved("01"),
        InvalidMKEY("10"),
        BadSession("11"),
        SessionExpired("12"),
        BadTransactionId("13"),
        BadAmmount("14"),
        BadTermIdGroup("15"),
        BadStatementDescriptor("16"),
        DuplicateSubmission("17"),
        AuthorizationFailed("20"),
        NoToken("30"),
        VBVError("80"),
        VBVDeclined("81"),
        VBVInvalidMerchantConfig("82"),
        Unknown("");

        private String value;

        AuthCodeResponse(String s) {
            this.value = s;
        }

        /**
         * Scans every constant in declaration order. A null argument or an unmatched string such
         * as "1" or "99" returns Unknown, because equals on a null argument is false.
         */
        public static AuthCodeResponse from(String value) {
            for (AuthCodeResponse response : values()) {
                if (response.value.equals(value)) {
                    return response;
                }
            }
            return Unknown;
        }

        /**
         * Only Approved yields Success; every other constant reaches the shared branch and yields
         * Unknown, so a rejected auth code never produces a more specific category.
         */
        public PaymentResponseErrorCode paymentErrorCode() {
            switch (this) {
                case Approved:
                    return PaymentResponseErrorCode.Success;
                case Unknown:
                case AuthorizationFailed:
                case InvalidMKEY:
                case BadTermIdGroup:
                case BadTransactionId:
                case DuplicateSubmission:
                case BadSession:
                case BadAmmount:
                case BadStatementDescriptor:
                case SessionExpired:
                case NoToken:
                case VBVError:
                case VBVDeclined:
                case VBVInvalidMerchantConfig:
                default:
                    return PaymentResponseErrorCode.Unknown;
            }
        }
    }

    enum BankCodeResponse {
        AmountsMustMatch,
        AuthorizationRejectedByPsp,
        BankDecline,
        CardUsedTooRecently,
        CommunicationProblem,
        CreditLimitReached,
        DuplicateTransaction,
        GeneralSystemError,
        IncorrectCardNumberOrType,
        InsufficientFunds,
        InvalidAccountNumber,
        InvalidCardExpirationDate,
        InvalidCardType,
        InvalidCvn,
        InvalidRequest,
        PspConfigurationProblem,
        Success,
        Timeout,
        TransactionAlreadySettledOrReversed,
        Unknown;

        /**
         * Folds the bank categories together. Example: bank "075" is InvalidCvn, which returns
         * Validation; "050" is BankDecline, which returns Bank; "707" is CommunicationProblem,
         * which returns Unknown. Success and Timeout keep categories of the same name.
         */
        public PaymentResponseErrorCode paymentErrorCode() {
            switch (this) {
                case Success:
                    return PaymentResponseErrorCode.Success;
                case Timeout:
                    return PaymentResponseErrorCode.Timeout;
                case BankDecline:
                case AuthorizationRejectedByPsp:
                case CreditLimitReached:
                case InsufficientFunds:
                    return PaymentResponseErrorCode.Bank;
                case InvalidCardExpirationDate:
                    return PaymentResponseErrorCode.ExpirationDate;
                case IncorrectCardNumberOrType:
                    return PaymentResponseErrorCode.CardNumber;
                case AmountsMustMatch:
                case CardUsedTooRecently:
                case CommunicationProblem:
                case DuplicateTransaction:
                case GeneralSystemError:
                case InvalidRequest:
                case PspConfigurationProblem:
                case TransactionAlreadySettledOrReversed:
                case Unknown:
                    return PaymentResponseErrorCode.Unknown;
                case InvalidAccountNumber:
                case InvalidCardType:
                case InvalidCvn:
                    return PaymentResponseErrorCode.Validation;
                default:
                    return PaymentResponseErrorCode.Unknown;
            }
        }
    }
}
