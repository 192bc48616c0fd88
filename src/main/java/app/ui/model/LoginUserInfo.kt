/*
 * Holds a logged-in user's profile as nullable mutable properties, all defaulting to null. It
 * writes out value-based equals, hashCode and toString by hand, as a data class would generate
 * them. All three read the same nineteen properties in declaration order, so equal objects hash
 * alike. A new property must be added to all three to keep that true. Every field is a var, so
 * changing one after the object is stored in a hash-based set or map changes its hash there.
 */
package app.ui.model

import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

// Item identity, content comparison and change payload use ArkItem's default implementations.
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
class LoginUserInfo(
    var bankName: String? = null,
    var bankNumber: String? = null,
    var bankOwner: String? = null,
    var birth: String? = null,
    var cell: String? = null,
    var cellCertifyOwnershipYn: Boolean? = null,
    var ci: Any? = null,
    var di: Any? = null,
    var email: String? = null,
    var gender: String? = null,
    var memberNo: Int? = null,
    var name: String? = null,
    var personalClearanceNumber: Any? = null,
    var regDate: String? = null,
    var submitEmail: String? = null,
    var submitSms: String? = null,
    var userId: String? = null,
    var gradeName: String? = null,
    var accountType: String? = null
) : ArkItem<LoginUserInfo> {

    /**
     * The reference check handles self-comparison cheaply. The is check rejects null and other
     * types. The comparison then returns false at the first differing property.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginUserInfo) return false

        if (bankName != other.bankName) return false
        if (bankNumber != other.bankNumber) return false
        if (bankOwner != other.bankOwner) return false
        if (birth != other.birth) return false
        if (cell != other.cell) return false
        if (cellCertifyOwnershipYn != other.cellCertifyOwnershipYn) return false
        // ci, di and personalClearanceNumber are typed Any?, so these comparisons rely on the
        // runtime objects' own equals.
        if (ci != other.ci) return false
        if (di != other.di) return false
        if (email != other.email) return false
        if (gender != other.gender) return false
        if (memberNo != other.memberNo) return false
        if (name != other.name) return false
        if (personalClearanceNumber != other.personalClearanceNumber) return false
        if (regDate != other.regDate) return false
        if (submitEmail != other.submitEmail) return false
        if (submitSms != other.submitSms) return false
        if (userId != other.userId) return false
        if (gradeName != other.gradeName) return false
        if (accountType != other.accountType) return false

        return true
    }

    /**
     * Folds the properties with a multiplier of 31, counting null as 0, and wraps on Int overflow.
     * For example, if only memberNo = 5 is set, every step before it yields 0. The eight later
     * steps then each multiply by 31, giving 5 × 31^8, wrapped to Int.
     */
    override fun hashCode(): Int {
        var result = bankName?.hashCode() ?: 0
        result = 31 * result + (bankNumber?.hashCode() ?: 0)
        result = 31 * result + (bankOwner?.hashCode() ?: 0)
        result = 31 * result + (birth?.hashCode() ?: 0)
        result = 31 * result + (cell?.hashCode() ?: 0)
        // On the JVM, true hashes to 1231 and false to 1237, while null still contributes 0.
        result = 31 * result + (cellCertifyOwnershipYn?.hashCode() ?: 0)
        result = 31 * result + (ci?.hashCode() ?: 0)
        result = 31 * result + (di?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (gender?.hashCode() ?: 0)
        result = 31 * result + (memberNo?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (personalClearanceNumber?.hashCode() ?: 0)
        result = 31 * result + (regDate?.hashCode() ?: 0)
        result = 31 * result + (submitEmail?.hashCode() ?: 0)
        result = 31 * result + (submitSms?.hashCode() ?: 0)
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (gradeName?.hashCode() ?: 0)
        result = 31 * result + (accountType?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every property in declaration order. Nulls print as "null", and the Any? fields print
     * through their own toString.
     */
    override fun toString(): String =
        "LoginUserInfo(bankName=$bankName, bankNumber=$bankNumber, bankOwner=$bankOwner" +
            ", birth=$birth, cell=$cell, cellCertifyOwnershipYn=$cellCertifyOwnershipYn, ci=" +
            "$ci, di=$di, email=$email, gender=$gender, memberNo=$memberNo, name=" +
            "$name, personalClearanceNumber=$personalClearanceNumber, regDate=$regDate" +
            ", submitEmail=$submitEmail, submitSms=$submitSms, userId=$userId, gradeName=" +
            "$gradeName, accountType=$accountType)"
}
