/*
 * Three input states: an error, or no error with submission disabled or enabled.
 */
package ca.allelin.pizazz.component.widget

enum class InputState {
    Error,
    NoErrorSubmissionDisable,
    NoErrorSubmissionEnable
}
