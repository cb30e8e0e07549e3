package com.velvadex.zmhq.utils;

import java.util.ArrayList;
import java.util.List;

public class ListGetMaxMin {


    public static List<Float> main(List<Float> args) {
        List<Float> list = new ArrayList<Float>();
        Float maxIndex = args.get(0);
        Float minIndex = args.get(0);
        System.out.print("这个数组为：");
        for (int i = 0; i < args.size(); i++) {
            if (maxIndex < args.get(i)) {
                maxIndex = args.get(i);
            }
            if (minIndex > args.get(i)) {
                minIndex = args.get(i);
            }

        }

        for (int i = 0; i < args.size(); i++) {
            System.out.print(args.get(i) + " ");

        }

        System.out.println();
        System.out.println("这个数组的最大值为：" + maxIndex + "\t最小值为：" + minIndex);
        list.add(maxIndex);
        list.add(minIndex);
        return list;

    }
}
