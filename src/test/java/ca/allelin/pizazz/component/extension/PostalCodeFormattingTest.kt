package ca.allelin.pizazz.component.extension

import ca.allelin.pizazz.component.util.PostalCodeState
import org.junit.Assert.assertEquals
import org.junit.Test

class PostalCodeFormattingTest {

    @Test
    fun theStateFollowsTheCodeAsItIsTypedAndTheSpaceIsInsertedOnce() {
        assertEquals(PostalCodeState.Empty, PostalCodeState.getState(""))
        assertEquals(PostalCodeState.PartiallyValid, PostalCodeState.getState("K1A"))
        assertEquals(PostalCodeState.PartiallyValid, PostalCodeState.getState("K1A 0B"))
        assertEquals(PostalCodeState.Valid, PostalCodeState.getState("K1A 0B1"))
        assertEquals(PostalCodeState.Valid, PostalCodeState.getState("K1A0B1"))
        assertEquals(PostalCodeState.Invalid, PostalCodeState.getState("Q1A"))
        assertEquals(PostalCodeState.Invalid, PostalCodeState.getState("K1A 0B1 2"))
        assertEquals("K1A 0B1", "K1A0B1".formatPostalCode())
        assertEquals("K1A 0B1", "K1A 0B1".formatPostalCode())
    }
}
