package com.lorrovia.androidapp.models.codereview;

public class LikesSummary {
}
