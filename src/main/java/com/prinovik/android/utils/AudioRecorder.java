/*
 * Records microphone audio to a file as AMR narrowband through one shared MediaRecorder, and
 * reports loudness either raw or exponentially smoothed. A caller starts with startRecording(path)
 * and polls getAmplitude or getSmoothedAmplitude while it runs. stopRecording ends it and frees
 * the recorder, so a later start can build a new one.
 */
package com.prinovik.android.utils;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.IOException;

public class AudioRecorder {
	private static AudioRecorder instance;

	private AudioRecorder() {

	};

	public static AudioRecorder getInstance() {
		if (instance == null) {
			instance = new AudioRecorder();
		}
		return instance;
	}

	private MediaRecorder recorder = null;

	
	/**
	 * Does nothing unless external storage is mounted, and does nothing while a recording is
	 * already active. If prepare or start fails, the recorder is released and cleared so the next
	 * call can try again.
	 */
	public void startRecording(String path) {
		// start recording
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			if (recorder!=null) return;
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(path);
			try {
				recorder.prepare();
				recorder.start();
				// Each new recording restarts the smoothing from zero.
				smoothedAmplitude = 0.0d;
			} catch (IllegalStateException e) {
				System.out.print(e.getMessage());
				recorder.release();
				recorder = null;
			} catch (IOException e) {
				System.out.print(e.getMessage());
				recorder.release();
				recorder = null;
			}
		}
	}

	public void stopRecording() {
		if (recorder!=null) {
			try {
			// stop can throw when nothing was captured; catching it keeps the release below
			// reachable.
			recorder.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
			recorder.release();
		}
		recorder = null;
	}

	public void resumeRecording() {
		if (recorder!=null)
		recorder.start();
	}

	/**
	 * getMaxAmplitude reports the peak since its previous call, so each poll covers the time since
	 * the last one; returns 0 when not recording.
	 */
	public double getAmplitude() {
		if (recorder != null)
			return (recorder.getMaxAmplitude() / 2700.0);
		else
			return 0;

	}
    private static final double SMOOTHING = 0.6;
	private double smoothedAmplitude=0l;   
    /*** 
     * 返回一个平滑下的音频振幅值 
     */  
    public double getSmoothedAmplitude() {  
        double amp = getAmplitude() ;
        // Weighted average of 0.6 times the new reading plus 0.4 times the last result. From a
        // zero start, two readings of 1.0 give 0.6 and then 0.84.
        smoothedAmplitude = (SMOOTHING * amp) + (1.0 - SMOOTHING)  
        * smoothedAmplitude;  
        return smoothedAmplitude;  
    }  
}
