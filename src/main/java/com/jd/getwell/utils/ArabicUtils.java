/*
 * Turns numbers into spoken-style text, as English words or Chinese characters depending on
 * LanguageUtils.isEnglish(). English text comes from arabicToEns, which splits a value into
 * thousands, hundreds, tens and ones and looks each part up in arabicToEn. Chinese text for ints
 * comes from arabicToChinese, which also handles the 十万 and 万 places and looks digits up in
 * arabicToChinese0To10. Every method is static and keeps no state.
 */
package com.jd.getwell.utils;

import java.util.Locale;

/**
 * 阿拉伯数字到英文、中文转换工具
 */

public class ArabicUtils {


    /**
     * In English, values above 10000 come back as digits rounded to one decimal. Smaller values
     * are rounded to one decimal and read as words: 12.5 gives " twelve  point  five ", and 7.0
     * gives just " seven " because a zero decimal is dropped. In other languages the float is
     * printed as digits, without the fraction when it is whole, so 3.0 gives "3" and 3.5 gives
     * "3.5".
     */
    public static String arabicToEnOrCnByFloat(float n) {
        String result = "";
        if (LanguageUtils.isEnglish()) {
            //英语
            if (n > 10000) {
                result = String.valueOf(FloatUtils.formatToOne(n));
            } else {
                // The one-decimal text is formatted with a dot as the decimal separator and then
                // split on '.'.
                String numStr = String.format(Locale.US, "%.1f", n);
                // Index 0 holds the whole part and index 1 the single rounded decimal digit, 0–9,
                // which arabicToEn can read.
                int integerValue = Integer.valueOf(numStr.split("\\.")[0]);
                int decimaValue = Integer.valueOf(numStr.split("\\.")[1]);
                result = result + arabicToEns(integerValue);
                if (decimaValue != 0) {
                    result += " point " + arabicToEn(decimaValue);
                }
            }
        } else {
            //中文
            int chinese = (int) n;
            if (n == chinese) {
                result = String.valueOf(chinese);
            } else {
                result = String.valueOf(n);
            }
        }

        return result;
    }

    /**
     * 阿拉伯数字到美式英文、中文翻译，限制最大值：9999
     *
     * @param n 阿拉伯数字
     * @return
     */
    public static String arabicToEnOrCn(int n) {
        String result = "";

        // The limit is strict: only values above 10000 stay as digits, and 10000 itself still goes
        // to arabicToEns.
        if (LanguageUtils.isEnglish()) {
            //英语
            if (n > 10000) {
                result = String.valueOf(n);
            } else {
                result = arabicToEns(n);
            }
        } else {
            //中文
            result = arabicToChinese(n);
        }

        return result;
    }

    /**
     * 将阿拉伯数字转换为汉字(末尾不能为0)
     *
     * @param n 阿拉伯数字
     * @return
     */
    public static String arabicToChinese(int n) {
        String result = "";
        final int shiWan = n / 100000;
        final int wan = (n - shiWan * 100000) / 10000;
        final int qian = (n - shiWan * 100000 - wan * 10000) / 1000;
        final int bai = (n - shiWan * 100000 - wan * 10000 - qian * 1000) / 100;

        // Once the hundreds are removed the remainder is below 100, so both branches give the tens
        // digit.
        final int shi;
        if (bai > 0) {
            //十位
            shi = (n - shiWan * 100000 - wan * 10000 - qian * 1000 - bai * 100) / 10 % 10;
        } else {
            shi = (n - shiWan * 100000 - wan * 10000 - qian * 1000 - bai * 100) / 10;
        }

        final int ge = n - shiWan * 100000 - wan * 10000 - qian * 1000 - bai * 100 - shi * 10;

        // A leading 1 in the 十万 place is read as 十 alone, so 120000 gives 十二万.
        if (shiWan > 0) {
            if (shiWan == 1) {
                result += "" + "十";
            } else {
                result += arabicToChinese0To10(shiWan) + "十";
            }
        }

        if (wan > 0) {
            result += arabicToChinese0To10(wan) + "万";
        } else if (shiWan > 0) {
            // 万 is still written when its own digit is zero, so 100000 reads as "十万 " with a
            // trailing space.
            result += "万 ";
        }

        if (qian > 0) {
            //十万位有值而万位为零时补零
            if (shiWan > 0 && wan == 0) {
                result += "零 ";
            }
            result += arabicToChinese0To10(qian) + "千";
        }

        // Zeros between places collapse to one 零. For 10305, 一万 is followed by 零 for the empty
        // thousands, then 三百, then 零 for the empty tens, then 五, giving 一万零三百零五.
        if (bai > 0) {
            //高位有值而千位为零时补零
            if ((wan > 0 || shiWan > 0) && qian == 0) {
                result += "零";
            }
            result += arabicToChinese0To10(bai) + "百";
        } else {
            // With no hundreds, 零 is added only when a higher place is set and tens or ones
            // follow, so 1005 gives 一千零五 while 1000 stays 一千.
            if ((qian > 0 || wan > 0 || shiWan > 0) && (shi > 0 || ge > 0)) {
                result += "零";
            }
        }

        if (shi > 0) {
            if (bai > 0) {
                result += arabicToChinese0To10(shi) + "十";
            } else {
                // Without hundreds, a lone 1 in the tens place is just 十, so 15 gives 十五; with
                // hundreds it keeps 一十, so 115 gives 一百一十五.
                if (shi == 1) {
                    result += "十";
                } else {
                    result += arabicToChinese0To10(shi) + "十";
                }
            }
        } else if (bai > 0 && ge != 0) {
            result += "零";
        }

        if (ge > 0) {
            result += arabicToChinese0To10(ge);
        }

        // Only 0 leaves every place empty, so it alone is read as 零.
        if (shiWan == 0 && wan == 0 && qian == 0 && bai == 0 && shi == 0 && ge == 0) {
            result = arabicToChinese0To10(ge);
        }
        return result;
    }

    /**
     * Maps one digit 0–9 to its character; any other value gives an empty string.
     */
    private static String arabicToChinese0To10(int n) {
        switch (n) {
            case 0:
                return "零";
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
            default:
                break;
        }
        return "";
    }

    /**
     * 阿拉伯数字到英文翻译
     *
     * @param n 阿拉伯数字
     * @return
     */
    private static String arabicToEns(int n) {
        String result = "";

        // The 万 part is only subtracted and never spoken, so only the last four digits are read.
        int wan = n / 10000;

        final int qian = (n - wan * 10000) / 1000;
        final int bai = (n - wan * 10000 - qian * 1000) / 100;

        final int shi;
        if (bai > 0) {
            shi = (n - wan * 10000 - qian * 1000 - bai * 100) / 10 % 10;
        } else {
            shi = (n - wan * 10000 - qian * 1000 - bai * 100) / 10;
        }

        final int ge = n - wan * 10000 - qian * 1000 - bai * 100 - shi * 10;

        // "and" follows the thousands only when the hundreds are empty but tens or ones remain, so
        // 2015 gives " two  thousand and  fifteen ".
        if (qian > 0) {
            if (bai > 0) {
                result += arabicToEn(qian) + " thousand ";
            } else {
                // A round thousand such as 3000 is spoken without a trailing "and".
                if (shi > 0 || ge > 0) {
                    result += arabicToEn(qian) + " thousand and ";
                } else {
                    result += arabicToEn(qian) + " thousand ";
                }
            }
        }

        // A round hundred gets a leading "and", so 300 gives " and  three  hundred "; otherwise
        // "and" comes after it, so 345 gives " three  hundred and  forty  five ".
        if (bai > 0) {
            if (shi == 0 && ge == 0) {
                result += " and " + arabicToEn(bai) + " hundred ";
            } else {
                result += arabicToEn(bai) + " hundred and ";
            }
        }

        if (shi > 0) {
            if (shi > 1) {
                result += arabicToEn(shi * 10);
                if (ge > 0) {
                    result += arabicToEn(ge);
                }
            } else {
                // A tens digit of 1 becomes one teen word by adding 10 to the ones digit, so 17
                // looks up " seventeen ".
                result += arabicToEn(ge + 10);
            }

        } else if (ge > 0) {
            result += arabicToEn(ge);
        }

        // When every place is zero the result is " zero ".
        if (qian == 0 && bai == 0 && shi == 0 && ge == 0) {
            result = arabicToEn(ge);
        }
        return result;
    }

    /**
     * Gives a space-padded word for 0–20 and for the round tens 30–90, and an empty string
     * otherwise. Callers here pass only digits, teens or multiples of ten.
     */
    private static String arabicToEn(int n) {
        switch (n) {
            case 0:
                return " zero ";
            case 1:
                return " one ";
            case 2:
                return " two ";
            case 3:
                return " three ";
            case 4:
                return " four ";
            case 5:
                return " five ";
            case 6:
                return " six ";
            case 7:
                return " seven ";
            case 8:
                return " eight ";
            case 9:
                return " nine ";
            case 10:
                return " ten ";
            case 11:
                return " eleven ";
            case 12:
                return " twelve ";
            case 13:
                return " thirteen ";
            case 14:
                return " fourteen ";
            case 15:
                return " fifteen ";
            case 16:
                return " sixteen ";
            case 17:
                return " seventeen ";
            case 18:
                return " eighteen ";
            case 19:
                return " nineteen ";
            case 20:
                return " twenty ";
            case 30:
                return " thirty ";
            case 40:
                return " forty ";
            case 50:
                return " fifty ";
            case 60:
                return " sixty ";
            case 70:
                return " seventy ";
            case 80:
                return " eighty ";
            case 90:
                return " ninety ";
            default:
                break;
        }
        return "";
    }

}
