package com.allelin.productioninstruction.viewmodels

/**
 * What a save of the substitution instructions did: allowed substitution with or without a note,
 * or reset it.
 */
enum class SubstitutionCase {
    NoteAdded,
    NoteNotAdded,
    SubstitutionReset
}
