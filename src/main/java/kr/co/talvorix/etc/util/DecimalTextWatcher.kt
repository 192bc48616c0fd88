package kr.co.talvorix.etc.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.text.DecimalFormat
import java.text.ParseException

/**
 * 입력 필드에서 사용자가 입력을 시작하면 TextWatcher가 수행할 작업을 지정합니다.
 */
class DecimalTextWatcher : TextWatcher {
    /**
     * 3, 6, 9 와 같은 방식으로 콤마가 들어가야 되는 형식
     * 단위는 정하지 않음
     * DecimalFormat 형태
     * 숫자를 입력하면서 콤마(,)가 찍히는 방식
     */
    private lateinit var groupingFormat: DecimalFormat

    /**
     * 콤마(,)나 단위를 붙이지 않는 형태
     * DecimalFormat 형태
     */
    private lateinit var plainFormat: DecimalFormat
    /**
     * 현재 입력값에 소숫점이 포함되어 있는지 판단하는 flag
     * true이면 groupingFormat, false이면 plainFormat으로 포맷함
     */
    private var hasDecimal: Boolean = false
    /**
     * 입력 필드
     */
    private lateinit var editText: EditText

    constructor(editText: EditText) {
        groupingFormat = DecimalFormat("#,###.##").apply { isDecimalSeparatorAlwaysShown = true }
        plainFormat = DecimalFormat("#")
        this.editText = editText
    }

    /**
     * The listener is removed so that setText does not re-enter this method. It is re-added after
     * the try block, so it comes back even when parsing fails.
     */
    override fun afterTextChanged(s: Editable) {
        // 무한 루프 방지로 TextWatcher 해제
        editText.removeTextChangedListener(this)
        try {
            // 이전 길이
            val originalLength = editText.text.length

            // 기존 입력값에 콤마를 제거
            val stringValue: String = s.toString().replace(groupingFormat.decimalFormatSymbols.groupingSeparator.toString(), "")
            // DecimalFormat.parse throws ParseException when the text has no leading number, such
            // as empty input. The text is then left unchanged.
            val parsedNumber = groupingFormat.parse(stringValue)

            //현재 커서 위치
            val startSelection = editText.selectionStart

            //수정된 값 set
            if(hasDecimal) {
                editText.setText(groupingFormat.format(parsedNumber))
            }
            else {
                editText.setText(plainFormat.format(parsedNumber))
            }

            //현재 길이와 이전 길이의 차이 계산
            val newLength = editText.text.length
            // The cursor shifts by the length change. If formatting adds one separator, diff is 1
            // and a cursor at 4 moves to 5.
            val diff = newLength - originalLength
            //보정된 새 포커스 넣을 위치
            val newSelection = startSelection + diff

            //혹시 모를 예외 방지
            if( 0 <= newSelection && newSelection <= editText.text.length) {
                //설정된 곳에 커서두기
                editText.setSelection(newSelection)
            }
            else {
                //마지막 문자로
                editText.setSelection(editText.text.length)
            }
        } catch(e: NumberFormatException) {
        } catch(e: ParseException) {
        }

        //무한루프 방지를 위해 해제하였던 Listener 별도로 등록
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int){}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int){
        // This runs before afterTextChanged, so hasDecimal reflects the new text when the format
        // is chosen.
        hasDecimal = s.toString().contains(groupingFormat.decimalFormatSymbols.decimalSeparator.toString())
    }
}
