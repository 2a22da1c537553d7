/*
 * Holds the GLSL source of a fragment shader that paints glowing, wavering lines on black,
 * animated by the time uniform and sized by the resolution uniform. main maps each pixel into a
 * centred space corrected for aspect ratio, swaps x and y, and then adds two layers from
 * drawLines. One of these layers is scaled by a pulse that rises and falls with time. A line is
 * bright where the sine of the coordinate plus a noise offset nears zero, and that offset is value
 * noise summed over three octaves weighted 0.5, 0.25 and 0.125.
 */
package controller;

public class HorizontalShader {
	
	/**
	 * drawLines adds 5 lines in the first color and 40 in the second at 0.6 weight, with amplitude
	 * and period growing with the index; for i = 2 in the first loop, amp is 50 and period is 11.
	 * The pulse moves between 0.10 and 0.20 as sin(time) swings, and alpha is always 1.
	 */
	public static final String FRAG = "#ifdef GL_ES\n" + 
			"precision mediump float;\n" + 
			"#endif\n" + 
			"uniform float time;\n" + 
			"uniform vec2 resolution;\n" + 
			"float hash( float n ) { return fract(sin(n)*753.5453123); }\n" + 
			"float noise( in vec2 x )\n" + 
			"{\n" + 
			"vec2 p = floor(x);\n" + 
			"vec2 f = fract(x);\n" + 
			"f = f*f*(3.0-2.0*f);\n" + 
			"float n = p.x + p.y*157.0;\n" + 
			"return mix(\n" + 
			"mix( hash(n+  0.0), hash(n+  1.0),f.x),\n" + 
			" mix( hash(n+157.0), hash(n+158.0),f.x),\n" + 
			"f.y);\n" + 
			"}\n" + 
			"float fbm(vec2 p, vec3 a)\n" + 
			"{\n" + 
			"float v = 0.0;\n" + 
			"v += noise(p*a.x)*.5;\n" + 
			"v += noise(p*a.y)*.25;\n" + 
			" v += noise(p*a.z)*.125;\n" + 
			" return v;\n" + 
			"}\n" + 
			"vec3 drawLines( vec2 uv, vec3 fbmOffset, vec3 color1, vec3 color2 )\n" + 
			"{\n" + 
			"float timeVal = time * 0.1;\n" + 
			"vec3 finalColor = vec3( 0.0 );\n" + 
			" for( int i=0; i < 5; ++i )\n" + 
			" {\n" + 
			" float indexAsFloat = float(i);\n" + 
			"  float amp = 40.0 + (indexAsFloat*5.0);\n" + 
			"   float period = 8.0 + (indexAsFloat+1.0);\n" + 
			" float thickness = mix( 0.9, 1.0, noise(uv*10.0) );\n" + 
			"float t = abs( 0.2 / (sin(uv.x + fbm( uv + timeVal * period, fbmOffset )) * amp) * thickness );\n" + 
			"  finalColor +=  t * color1;\n" + 
			" }\n" + 
			"  for( int i=0; i < 40; ++i )\n" + 
			"  {\n" + 
			" float indexAsFloat = float(i);\n" + 
			"  float amp = 30.0 + (indexAsFloat*7.0);\n" + 
			"   float period = 8.0 + (indexAsFloat+.001);\n" + 
			" float thickness = mix( 0.7, 1.0, noise(uv*10.0) );\n" + 
			"   float t = abs( 0.5 / (sin(uv.x + fbm( uv + timeVal * period, fbmOffset )) * amp) * thickness );\n" + 
			"   finalColor +=  t * color2 * 0.6;\n" + 
			"  }\n" + 
			"  return finalColor;\n" + 
			"}\n" + 
			"void main( void ) \n" + 
			"{\n" + 
			" vec2 uv = ( gl_FragCoord.xy / resolution.xy ) * 2.0 - 1.0;\n" + 
			"  uv.x *= resolution.x/resolution.y;\n" + 
			"  uv.xy = uv.yx;\n" + 
			"  vec3 lineColor1 = vec3( 2.3, 0.5, .5 );\n" + 
			" vec3 lineColor2 = vec3( 0.3, 0.5, 2.5 );\n" + 
			" vec3 finalColor = vec3(0.0);\n" + 
			" float t = sin( time ) * 0.5 + 0.5;\n" + 
			" float pulse = mix( 0.10, 0.20, t);\n" + 
			" finalColor += drawLines( uv, vec3( 1.0, 20.0, 30.0), lineColor1, lineColor2 ) * pulse;\n" + 
			" finalColor += drawLines( uv, vec3( 1.0, 2.0, 4.0), lineColor1, lineColor2 );\n" + 
			"gl_FragColor = vec4( finalColor, 1.0 );\n" + 
			"}\n";

}
