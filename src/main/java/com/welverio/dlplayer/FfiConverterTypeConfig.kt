/*
 * Converts a Config to and from a byte buffer by passing each of its thirteen fields, in a fixed
 * order from autoplay to animationId, to the converter for that field's type. The bytes carry no
 * field names, so read only rebuilds a Config if write stored the fields in that same order.
 * allocationSize must count the same fields so that a buffer sized from it holds everything write
 * puts in.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public object FfiConverterTypeConfig : FfiConverterRustBuffer<Config> {
    /**
     * Each nested read consumes its field's bytes and moves the buffer position forward, so the
     * argument order here fixes the byte layout. Swapping two fields of the same type, such as
     * marker and themeId, would read each other's text without any error.
     */
    override fun read(buf: ByteBuffer): Config {
        return Config(
            autoplay = FfiConverterBoolean.read(buf),
                loopAnimation = FfiConverterBoolean.read(buf),
                loopCount = FfiConverterUInt.read(buf),
                mode = FfiConverterTypeMode.read(buf),
                speed = FfiConverterFloat.read(buf),
                useFrameInterpolation = FfiConverterBoolean.read(buf),
                segment = FfiConverterSequenceFloat.read(buf),
                backgroundColor = FfiConverterUInt.read(buf),
                layout = FfiConverterTypeLayout.read(buf),
                marker = FfiConverterString.read(buf),
                themeId = FfiConverterString.read(buf),
                stateMachineId = FfiConverterString.read(buf),
                animationId = FfiConverterString.read(buf),
        )
    }

    /**
     * The total is the sum of each field's own size, so it depends on the value: segment and the
     * four string fields add sizes that follow their contents.
     */
    override fun allocationSize(value: Config): ULong = (
            FfiConverterBoolean.allocationSize(value.`autoplay`)
                +FfiConverterBoolean.allocationSize(value.`loopAnimation`)
                +FfiConverterUInt.allocationSize(value.`loopCount`)
                +FfiConverterTypeMode.allocationSize(value.`mode`)
                +FfiConverterFloat.allocationSize(value.`speed`)
                +FfiConverterBoolean.allocationSize(value.`useFrameInterpolation`)
                +FfiConverterSequenceFloat.allocationSize(value.`segment`)
                +FfiConverterUInt.allocationSize(value.`backgroundColor`)
                +FfiConverterTypeLayout.allocationSize(value.`layout`)
                +FfiConverterString.allocationSize(value.`marker`)
                +FfiConverterString.allocationSize(value.`themeId`)
                +FfiConverterString.allocationSize(value.`stateMachineId`)
                +FfiConverterString.allocationSize(value.`animationId`)
            )

    /**
     * Must match read field for field. Adding a field to Config means adding it at the same
     * position in read, allocationSize and here.
     */
    override fun write(value: Config, buf: ByteBuffer) {
        FfiConverterBoolean.write(value.`autoplay`, buf)
            FfiConverterBoolean.write(value.`loopAnimation`, buf)
            FfiConverterUInt.write(value.`loopCount`, buf)
            FfiConverterTypeMode.write(value.`mode`, buf)
            FfiConverterFloat.write(value.`speed`, buf)
            FfiConverterBoolean.write(value.`useFrameInterpolation`, buf)
            FfiConverterSequenceFloat.write(value.`segment`, buf)
            FfiConverterUInt.write(value.`backgroundColor`, buf)
            FfiConverterTypeLayout.write(value.`layout`, buf)
            FfiConverterString.write(value.`marker`, buf)
            FfiConverterString.write(value.`themeId`, buf)
            FfiConverterString.write(value.`stateMachineId`, buf)
            FfiConverterString.write(value.`animationId`, buf)
    }
}
