package dev.welvotra.mobhop.logic;

import lombok.Value;

/** The mob a hop is planned for: where its feet are, its size and its horizontal unit heading. */
@Value
public class HopSubject {

    double x;
    double y;
    double z;
    double width;
    double height;
    double headingX;
    double headingZ;
}
