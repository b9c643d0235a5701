/*
 * Checks that and, or, xor and inv on Byte and Short values return results of the same type with
 * the expected bits.
 */
package os

import org.junit.Assert.assertEquals
import org.junit.Test

class BitwiseOpsTest {

    @Test
    fun byteAndShortOpsKeepTheirWidth() {
        // 0x5C is 0101 1100 and 0xF0 is 1111 0000, so and keeps 0101 0000, or gives 1111 1100, xor
        // gives 1010 1100, and inv gives 1010 0011.
        val b = 0x5C.toByte()
        assertEquals(0x50.toByte(), b and 0xF0.toByte())
        assertEquals(0xFC.toByte(), b or 0xF0.toByte())
        assertEquals(0xAC.toByte(), b xor 0xF0.toByte())
        assertEquals(0xA3.toByte(), b.inv())

        val s = 0x5C5C.toShort()
        assertEquals(0x5050.toShort(), s and 0xF0F0.toShort())
        assertEquals(0xFCFC.toShort(), s or 0xF0F0.toShort())
        assertEquals(0xACAC.toShort(), s xor 0xF0F0.toShort())
        assertEquals(0xA3A3.toShort(), s.inv())
    }
}
