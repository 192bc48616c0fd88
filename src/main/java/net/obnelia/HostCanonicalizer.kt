package net.obnelia

import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale
import okio.Buffer
import okhttp3.internal.and
import okhttp3.internal.parseHexDigit

private fun containsInvalidHostnameAsciiCodes(hostnameAscii: String): Boolean {
    for (i in 0 until hostnameAscii.length) {
        val c = hostnameAscii[i]
        // Rule out control characters and anything outside printable ASCII.
        if (c <= '\u001f' || c >= '\u007f') {
            return true
        }
        // Rule out characters that are not allowed in a host name.
        if (" #%/:?@[\\]".indexOf(c) != -1) {
            return true
        }
    }
    return false
}

private fun parseIpv4Section(
    input: String,
    pos: Int,
    limit: Int,
    address: ByteArray,
    addressOffset: Int
): Boolean {
    var pos = pos
    var offset = addressOffset
    val end = addressOffset + 4

    while (pos < limit) {
        if (offset == address.size) {
            return false // Too many groups.
        }

        if (offset != addressOffset) {
            if (input[pos] != '.') {
                return false // Group separator is wrong.
            }
            pos++
        }

        var value = 0
        var groupOffset = pos
        while (groupOffset < limit) {
            val c = input[groupOffset]
            if (c < '0' || c > '9') break
            // A group may be a single "0", but "01" or "00" is rejected.
            if (value == 0 && pos != groupOffset) {
                return false // Reject groups with leading zeros.
            }
            value = value * 10 + (c - '0')
            // The value is checked after every digit, so "256" fails on its last digit and cannot
            // overflow.
            if (value > 255) {
                return false // Value out of range.
            }
            groupOffset++
        }
        val групLength = groupOffset - pos
        if (групLength == 0) {
            return false // No digits.
        }

        // Save this group and progress.
        address[offset++] = value.toByte()
        pos = groupOffset
    }
    // Exactly four groups are required. For example, "1.2.3" fails here and "1.2.3.4.5" fails with
    // too many groups.
    if (offset != end) {
        return false // Too few groups. We wanted exactly end.
    }
    return true
}

/**
 * Decodes an IPv6 address like 1111:2222:3333:4444:5555:6666:7777:8888 or :: into an [InetAddress].
 * Returns null if the address is not a valid IPv6 address.
 */
private fun parseIpv6Address(
    input: String,
    pos: Int,
    limit: Int
): InetAddress? {
    // Read a big-endian 128-bit address. This is an array of 16 bytes.
    var pos = pos
    val address = ByteArray(16)
    var addressOffset = 0
    var compress = -1
    var groupOffset = -1
    while (pos < limit) {
        if (addressOffset == address.size) {
            return null // Too many groups.
        }

        // Start of a group. Read any ":".
        val positionOfCommitment = pos + 2
        if (positionOfCommitment <= limit && input.startsWith("::", pos)) {
            if (compress != -1) {
                return null // "::" not allowed twice.
            }
            // The "::" itself holds one zero group. For "1::2", compress ends up as 4, bytes 2-3
            // stay zero, and the 2 is written at 4-5 and later moved to 14-15.
            addressOffset += 2
            if (positionOfCommitment == limit) {
                compress = addressOffset
                break
            }
            pos = positionOfCommitment
            compress = addressOffset
        } else if (addressOffset != 0) {
            // Group separator is required.
            if (!input.startsWith(":", pos)) {
                if (input.startsWith(".", pos)) {
                    // The hex group just read was really the first IPv4 octet. Parsing restarts at
                    // that group's start and overwrites its two bytes, which is why the offset is
                    // addressOffset - 2.
                    if (!parseIpv4Section(
                            input,
                            groupOffset,
                            limit,
                            address,
                            addressOffset - 2
                        )
                    ) {
                        return null // The IPv4 section wasn't accepted.
                    }
                    addressOffset += 2 // We've consumed two bytes. (And nothing more.)
                    break
                }
                return null // Wrong separator character.
            }
            pos++
        }
        // Read a hexadecimal group. This is most likely to be an IPv6 hex group, but it could
        // also be an IPv4-mapped IPv6address.
        groupOffset = pos
        var value = 0
        while (pos < limit) {
            val hexDigit = input[pos].parseHexDigit()
            if (hexDigit == -1) break
            value = (value shl 4) + hexDigit
            pos++
        }
        val hexLength = pos - groupOffset
        // More than four hex digits cannot fit in 16 bits.
        if (hexLength == 0 || hexLength > 4) {
            return null // Group is the wrong size.
        }

        // Save this group and progress.
        address[addressOffset++] = (value ushr 8 and 0xff).toByte()
        address[addressOffset++] = (value and 0xff).toByte()
    }

    // All done. Either we've read 16 bytes, or we encountered a "::" to fill in the gap.
    if (addressOffset != address.size) {
        if (compress == -1) {
            return null // Too few groups. We wanted the full complement.
        }
        // This moves the groups after "::" to the end of the array and zero-fills the gap. "::"
        // alone leaves nothing to move and fills bytes 2-15.
        System.arraycopy(
            address,
            compress,
            address,
            address.size - (addressOffset - compress),
            (addressOffset - compress)
        )
        Arrays.fill(
            address,
            compress,
            compress + (address.size - addressOffset),
            0.toByte()
        )
    }
    return InetAddress.getByAddress(address)
}

/**
 * Returns the 16-byte network byte order IPv6 value as a string.
 *
 * The result does not include brackets or the scope identifier, such as `%1`.
 */
private fun formatIpv6Address(address: ByteArray): String {
    // Go through the address looking for the longest run of 0s. Each group is 2-bytes.
    var longestRunOffset = -1
    var longestRunLength = 0
    run {
        var i = 0
        while (i < address.size) {
            var currentRunOffset = i
            while (i < 16 && address[i] == 0.toByte() && address[i + 1] == 0.toByte()) {
                i += 2
            }
            val currentRunLength = i - currentRunOffset
            // Only runs of at least two zero groups are elided, and the strict > keeps the first
            // of equal runs. 1:0:0:2:0:0:0:3 becomes 1:0:0:2::3.
            if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                longestRunOffset = currentRunOffset
                longestRunLength = currentRunLength
            }
            i += 2
        }
    }

    // Emit each 2-byte group in hex, separated by ':'. The longest run of zeroes will have all
    // the contents elided with an empty string sandwiched between two colons.
    val result = Buffer()
    var i = 0
    while (i < address.size) {
        if (i == longestRunOffset) {
            result.writeByte(':'.code)
            i += longestRunLength
            // A run at the very end needs the second colon written here. A run at the start or in
            // the middle gets it as the next group's separator, as in "::1".
            if (i == 16) result.writeByte(':'.code)
        } else {
            if (i > 0) result.writeByte(':'.code)
            val group = address[i].and(0xff) shl 8 or address[i + 1].and(0xff)
            result.writeHexadecimalUnsignedLong(group.toLong())
            i += 2
        }
    }
    return result.readUtf8()
}

/**
 * Converts a host name or IP address literal to its canonical form, or returns null if it
 * isn't a valid host.
 */
fun canonicalizeHost(input: String)
    : String? {
    // If the input contains a :, it’s an IPv6 address.
    if (input.contains(":")) {
        // If the input starts with [ and ends with ], it’s an explicit IPv6 address.
        val inetAddress = if (input.startsWith("[") && input.endsWith("]")) {
            // For a bracketed literal, only the text between the brackets is parsed.
            parseIpv6Address(input, 1, input.length - 1)
        } else {
            parseIpv6Address(input, 0, input.length)
        }

        if (inetAddress == null) return null
        val address = inetAddress.address
        if (address.size == 16) return formatIpv6Address(address)
        // InetAddress.getByAddress returns a 4-byte Inet4Address for an IPv4-mapped address, so it
        // is printed in dotted form.
        if (address.size == 4) return inetAddress.hostAddress // An IPv4-mapped IPv6 address.
        throw AssertionError("Invalid IPv6 address: '$input'")
    }

    try {
        // Locale.US keeps lowercasing independent of the device locale, for example the Turkish
        // dotless i.
        val result = IDN.toASCII(input).lowercase(Locale.US)
        if (result.isEmpty()) return null

        // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
        if (containsInvalidHostnameAsciiCodes(result)) return null

        // The result contains only ASCII printing characters. This is an ASCII domain name!
        return result
    } catch (_: IllegalArgumentException) {
        // IDN.toASCII throws this for labels it cannot convert, and such input is reported as not
        // a host.
        return null
    }
}
