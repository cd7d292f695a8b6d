package com.welverio.dlplayer

import kotlin.test.Test
import kotlin.test.assertEquals

class FfiConverterTypeConfigTest {
    @Test
    fun `config fills its buffer and reads back equal`() {
        val config = Config(true, true, 3u, Mode.REVERSE, 2f, false, listOf(1f, 5f), 7u, Layout(Fit.COVER, listOf(0f, 1f)), "m", "t", "s", "é")
        val buf = FfiConverterTypeConfig.lower(config)
        assertEquals(FfiConverterTypeConfig.allocationSize(config).toInt(), buf.limit())
        assertEquals(config, FfiConverterTypeConfig.read(buf))
    }
}
