/*
 * Moves Kotlin values into and out of ByteBuffer bytes, which are big-endian because that is
 * ByteBuffer's default order. Each converter gives a value's byte size, writes the value at the
 * buffer position and reads it back in the same order. FfiConverterOf builds a converter from
 * three lambdas. lower sizes a new buffer, writes into it and flips it for reading.
 */
package com.welverio.dlplayer

import java.nio.ByteBuffer

public interface FfiConverterRustBuffer<KotlinType> {
    fun `read`(`buf`: ByteBuffer): KotlinType

    fun `allocationSize`(`value`: KotlinType): kotlin.ULong

    fun `write`(`value`: KotlinType, `buf`: ByteBuffer)

    /**
     * The size must equal the bytes that write puts. If it is too small, write throws
     * BufferOverflowException; if it is too large, the limit ends below capacity.
     */
    fun `lower`(`value`: KotlinType): ByteBuffer =
        ByteBuffer.allocate(allocationSize(value).toInt()).also { write(value, it); it.flip() }
}

public open class FfiConverterOf<KotlinType>(
    private val size: (KotlinType) -> ULong,
    private val get: (ByteBuffer) -> KotlinType,
    private val put: (ByteBuffer, KotlinType) -> Unit,
) : FfiConverterRustBuffer<KotlinType> {
    override fun read(buf: ByteBuffer): KotlinType = get(buf)
    override fun allocationSize(value: KotlinType): ULong = size(value)
    override fun write(value: KotlinType, buf: ByteBuffer) = put(buf, value)
}

/**
 * Any nonzero byte reads as true.
 */
public object FfiConverterBoolean : FfiConverterOf<Boolean>({ 1UL }, { it.get() != 0.toByte() }, { buf, value -> buf.put(if (value) 1 else 0) })

public object FfiConverterUInt : FfiConverterOf<UInt>({ 4UL }, { it.getInt().toUInt() }, { buf, value -> buf.putInt(value.toInt()) })

public object FfiConverterFloat : FfiConverterOf<Float>({ 4UL }, ByteBuffer::getFloat, ByteBuffer::putFloat)

/**
 * The size counts UTF-8 bytes, not characters, so "é" needs 4 + 2 bytes.
 */
public object FfiConverterString : FfiConverterOf<String>(
    { 4UL + it.encodeToByteArray().size.toULong() },
    { ByteArray(it.getInt()).also(it::get).decodeToString() },
    { buf, value -> value.encodeToByteArray().let { buf.putInt(it.size).put(it) } },
)

/**
 * A four-byte count comes first, then four bytes per float, so [.5, .5] takes 12 bytes.
 */
public object FfiConverterSequenceFloat : FfiConverterOf<List<Float>>(
    { 4UL + 4UL * it.size.toULong() },
    { buf -> List(buf.getInt()) { buf.getFloat() } },
    { buf, value -> buf.putInt(value.size); value.forEach { buf.putFloat(it) } },
)
