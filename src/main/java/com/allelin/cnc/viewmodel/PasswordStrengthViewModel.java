/*
 * Scores a password typed into the view and derives the flags a password screen binds to. The view
 * supplies the password text and focus changes through init. The password is measured with zxcvbn
 * and bucketed into PasswordStrength against a threshold from the app info, while a separate check
 * counts its characters. canProceed and showInvalidPasswordLabel both combine the shared strength
 * stream with that length check. Every getter returns null until init has run.
 */
package com.allelin.cnc.viewmodel;

import androidx.core.util.Pair;

import com.allelin.cnc.viewinterfaces.IPasswordStrengthView;
import com.allelin.common.api.managers.AppInfoRepository;
import com.nulabinc.zxcvbn.Strength;
import com.nulabinc.zxcvbn.Zxcvbn;

import io.reactivex.Observable;

import javax.inject.Inject;

public class PasswordStrengthViewModel {

    public enum PasswordStrength {
        WEAK,
        GOOD,
        STRONG;

        private static final int STRONG_SCORE = 4;

        /**
         * zxcvbn scores run from 0 to 4, and equality with minStrength is tested before STRONG.
         * With a threshold of 3, scores 0–2 give WEAK, 3 gives GOOD and 4 gives STRONG; with a
         * threshold of 4, a score of 4 gives GOOD. minStrength is unboxed in each comparison, so
         * it must not be null.
         */
        static PasswordStrength from(Strength strength, Integer minStrength) {
            if (strength.getScore() < minStrength) {
                return WEAK;
            } else if (strength.getScore() == minStrength) {
                return GOOD;
            } else if (strength.getScore() == STRONG_SCORE){
                return STRONG;
            } else {
                return GOOD;
            }
        }
    }

    private static final Integer MINIMUM_CHARS = 10;

    private final AppInfoRepository appInfoRepository;

    @Inject
    public PasswordStrengthViewModel(AppInfoRepository appInfoRepository) {
        this.appInfoRepository = appInfoRepository;
    }

    //Outputs
    private Observable<PasswordStrength> passwordStrength;
    private Observable<Boolean> meetsMinimumChars;
    private Observable<Integer> minimumChars;
    private Observable<Boolean> canProceed;
    private Observable<Boolean> showInvalidPasswordLabel;
    private Observable<String> passwordAsObservable;
    private Observable<Boolean> showRequirementsView;

    //Locals
    private Zxcvbn measurer = new Zxcvbn();

    public Observable<PasswordStrength> getPasswordStrength() {
        return passwordStrength;
    }

    public Observable<Boolean> getMeetsMinimumChars() {
        return meetsMinimumChars;
    }

    public Observable<Boolean> getShowInvalidPasswordLabel() {
        return showInvalidPasswordLabel;
    }

    public Observable<Boolean> getCanProceed() {
        return canProceed;
    }

    public Observable<String> getPasswordAsObservable() {
        return passwordAsObservable;
    }

    public Observable<Boolean> getShowRequirementsView() {
        return showRequirementsView;
    }

    public Observable<Integer> getMinimumChars() {
        return minimumChars;
    }

    public void init(IPasswordStrengthView ipasswordStrengthView) {
        Observable<String> password = ipasswordStrengthView.getPassword();

        showRequirementsView = ipasswordStrengthView.getPasswordFocusChanges().share();

        // combineLatest waits until both the app info and the password have emitted once, then
        // re-measures on every new value of either. share lets both combined flags below reuse one
        // measurement per change.
        passwordStrength =
            Observable.combineLatest(appInfoRepository.get(), password.hide(), Pair::new)
                .map(
                    stringStringPair -> PasswordStrength.from(
                        measurer.measure(stringStringPair.second),
                        stringStringPair.first.getPasswordStrengthThreshold()))
                .share();

        // The length counts UTF-16 units, so a character outside the Basic Multilingual Plane
        // counts as two.
        meetsMinimumChars =
            password
                .map(s -> s.toCharArray().length >= MINIMUM_CHARS)
                .share();

        minimumChars = Observable.just(MINIMUM_CHARS);

        //Show the invalid password label if the password is weak, or the requirements view is showing AND the password doesn't meet the length requirements.
        Observable<Boolean> userDoesntMeetRequirements = password.map(s -> s.toCharArray().length >= MINIMUM_CHARS
            && s.toCharArray().length < 64).share();
        // userDoesntMeetRequirements is true for lengths 10 through 63. A non-WEAK 12-character
        // password enables proceeding; one of 9 or 64 characters does not.
        canProceed = Observable.combineLatest(passwordStrength.map(
            passwordStrength1 -> !passwordStrength1
                .equals(PasswordStrength.WEAK)),
            userDoesntMeetRequirements,
            (base, passwordRequirement) -> base && passwordRequirement);

        // Example: with the field focused, 5 characters and GOOD strength, false || (true && true)
        // gives true. When the field is unfocused, the label shows only when the strength is WEAK.
        showInvalidPasswordLabel = Observable
            .combineLatest(passwordStrength.map(item -> item.equals(PasswordStrength.WEAK)),
                Observable.combineLatest(showRequirementsView, userDoesntMeetRequirements,
                    (isFocused, hasPasswordErrors) -> isFocused && !hasPasswordErrors),
                (isWeak, isFocusedAndHasPasswordErrors) -> isWeak || isFocusedAndHasPasswordErrors);

        passwordAsObservable = password;
    }
}
