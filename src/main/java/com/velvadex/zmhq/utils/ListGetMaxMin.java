/*
 * Scans a list of floats once for its largest and smallest values and returns them as a
 * two-element list, maximum first, also printing the values and results to standard output. The
 * list must be non-empty, because values.get(0) throws otherwise.
 */
package com.velvadex.zmhq.utils;

import java.util.ArrayList;
import java.util.List;

public class ListGetMaxMin {


    public static List<Float> getMaxMin(List<Float> values) {
        List<Float> list = new ArrayList<Float>();
        Float max = values.get(0);
        Float min = values.get(0);
        System.out.print("这个数组为：");
        for (int i = 0; i < values.size(); i++) {
            if (max < values.get(i)) {
                max = values.get(i);
            }
            if (min > values.get(i)) {
                min = values.get(i);
            }

        }

        for (int i = 0; i < values.size(); i++) {
            System.out.print(values.get(i) + " ");

        }

        System.out.println();
        System.out.println("这个数组的最大值为：" + max + "\t最小值为：" + min);
        list.add(max);
        list.add(min);
        return list;

    }
}
