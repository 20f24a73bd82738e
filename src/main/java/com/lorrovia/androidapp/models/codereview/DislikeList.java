package com.lorrovia.androidapp.models.codereview;

import java.io.Serializable;

public class DislikeList implements Serializable {
}
