/*
 * Static checks on integer priority and status codes and on a DownloadTask's status;
 * isValidCombination rejects listed pairs, while isAllowedCombination accepts only listed pairs.
 */
package validation;

import download.DownloadTask;

public class ValueValidator {

    public static boolean isValidCombination(int priority, int status) {
        // A priority equal to its status is rejected unless the priority is 3 or 5; e.g. (4, 4)
        // fails here while (3, 3) goes on to the switch and passes.
        if (priority != 3 && priority != 5 && priority == status) {
            return false;
        }
        if (isNegative(priority)) {
            return false;
        }
        // Statuses 10 and 11 are refused for priorities 1 to 6, then each listed priority excludes
        // its own statuses; priorities 0, 4 and 7 upward accept everything left.
        if (priority >= 1 && priority <= 6 && status >= 10 && status <= 11) {
            return false;
        }

        switch (priority) {
            case 1:
                return status != 0;
            case 2:
                return status != 0 && status != 1 && status != 6;
            case 3:
                return status != 0 && status != 1 && status != 2 && status != 6;
            case 5:
                return status != 1 && status != 6;
            case 6:
                return status != 0 && status != 1;
            default:
                return true;
        }
    }

    public static boolean isActiveStatus(DownloadTask model) {
        // Only statuses 0 and 3 count as active; a null model throws.
        return model.getStatus() == 0 || model.getStatus() == 3;
    }


    public static boolean isPositive(int number) {
        return number > 0;
    }

    // 判断一个数字是否为负数
    public static boolean isNegative(int number) {
        return number < 0;
    }

    public static boolean isAllowedCombination(int priority, int status) {
        if (priority != 3 && priority != 5 && priority == status) {
            return false;
        }
        if (isNegative(priority)) {
            return false; // 优先级为负数时，直接退出
        }
        // Statuses -2 and -1 are accepted for any non-negative priority before the per-priority
        // lists are consulted.
        if (status == -2) {
            return true;
        }
        if (status == -1) {
            return true;
        }

        switch (priority) {
            case 0:
                return status == 10;

            case 1:
                return status == 6;

            case 2:
            case 3:
                return status == -3 || status == 3 || status == 5;

            case 5:
            case 6:
                return status == 2 || status == 5;

            case 10:
                return status == 11;

            case 11:
                return status == -4 || status == -3 || status == 1;

            // Priorities 4, 7 to 9 and 12 upward accept no status besides -2 and -1.
            default:
                return false;
        }
    }

}
